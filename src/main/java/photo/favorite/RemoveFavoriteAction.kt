/*
 * Puts PhotoViewActivity's UI into the not-favourite state. It clears the activity's favourite
 * flag, switches btnFav to the empty star and shows a short snackbar anchored to the view pager.
 */
package photo.favorite

import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager2.widget.ViewPager2
import com.jalvazo.bus_wallpaper.R
import com.google.android.material.snackbar.Snackbar
import id.jalvazo.bus_wallpaper.presentation.main.PhotoViewActivity

class RemoveFavoriteAction(private val activity: PhotoViewActivity) : () -> Unit {

    override fun invoke() {
        activity.isFavorite = false
        // Shows the empty star, the reverse of the filled star that SaveFavoriteAction sets.
        activity.findViewById<AppCompatImageView>(R.id.btnFav).setImageResource(R.drawable.ic_star_border)
        Snackbar.make(activity.findViewById<ViewPager2>(R.id.viewPager),
                activity.getString(R.string.delete_favorite_message), Snackbar.LENGTH_SHORT).show()
    }
}

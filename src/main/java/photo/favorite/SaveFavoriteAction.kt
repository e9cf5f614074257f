/*
 * Puts PhotoViewActivity's UI into the favourite state. It sets the activity's favourite flag,
 * shows the filled star on btnFav and confirms with a short snackbar over the view pager.
 */
package photo.favorite

import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager2.widget.ViewPager2
import com.jalvazo.bus_wallpaper.R
import com.google.android.material.snackbar.Snackbar
import id.jalvazo.bus_wallpaper.presentation.main.PhotoViewActivity

class SaveFavoriteAction(private val activity: PhotoViewActivity) : () -> Unit {

    override fun invoke() {
        activity.isFavorite = true
        // PhotoPageChangeListener clears the flag set here again whenever another page is
        // selected.
        activity.findViewById<AppCompatImageView>(R.id.btnFav).setImageResource(R.drawable.ic_star)
        Snackbar.make(activity.findViewById<ViewPager2>(R.id.viewPager),
                activity.getString(R.string.save_favorite_message), Snackbar.LENGTH_SHORT).show()
    }

}

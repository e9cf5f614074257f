/*
 * Keeps PhotoViewActivity in step with its ViewPager2. Each selected page becomes the current
 * item, clears the favourite flag and starts loading that item's URL.
 */
package photo.favorite

import androidx.viewpager2.widget.ViewPager2
import id.jalvazo.bus_wallpaper.presentation.main.PhotoViewActivity

class PhotoPageChangeListener(private val activity: PhotoViewActivity) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        if (position >= 0) {
            // The flag is cleared before loading, so the newly shown photo starts as not
            // favourite.
            activity.isFavorite = false
            activity.currentItem = activity.items[position]
            activity.currentItem?.let { item -> activity.loadPhoto(item.url) }
        }
    }
}

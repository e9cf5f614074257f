/*
 * An ad callback that, when the ad flow finishes, starts PhotoViewActivity with the chosen photo
 * under the "photo" extra and its album under "album".
 */
package photo.favorite

import callback.AdCallback
import id.jalvazo.bus_wallpaper.presentation.main.FavoriteActivity
import id.jalvazo.bus_wallpaper.presentation.main.PhotoViewActivity
import model.Photo
import org.jetbrains.anko.startActivity

class FavoriteOpenPhotoAction(
        private val activity: FavoriteActivity,
        private val item: Photo
) : AdCallback {

    override fun onFinished() {
        activity.startActivity<PhotoViewActivity>("photo" to item, "album" to item.album)
    }
}

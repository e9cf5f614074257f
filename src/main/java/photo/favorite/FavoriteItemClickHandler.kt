/*
 * Handles a photo tap in FavoriteActivity by showing an ad through AdHelper, then opening that
 * photo when the ad callback finishes.
 */
package photo.favorite

import ads.AdHelper
import id.jalvazo.bus_wallpaper.presentation.main.FavoriteActivity
import model.Photo

class FavoriteItemClickHandler(private val activity: FavoriteActivity) : (Photo) -> Unit {

    override fun invoke(photo: Photo) {
        AdHelper.showAd(activity, FavoriteOpenPhotoAction(activity, photo))
    }

}

/*
 * Launches the photo detail activity from the list fragment, passing the tapped photo and the
 * fragment's album as extras.
 */
package gallery

import ads.Action
import id.jalvazo.bus_wallpaper.presentation.main.PhotoViewActivity
import model.Photo
import org.jetbrains.anko.startActivity

class OpenPhotoAction(
    val fragment: PhotoListFragment,
    val photo: Photo
) : Action {

    override fun execute() {
        fragment.requireActivity().startActivity<PhotoViewActivity>(
            "photo" to photo,
            "album" to fragment.album
        )
    }
}

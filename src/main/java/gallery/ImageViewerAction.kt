/*
 * Opens a full-screen viewer on the fragment's single photo URL; that one-entry list holds null
 * when no photo is set.
 */
package gallery

import ads.Action
import callback.PhotoCallback
import com.stfalcon.imageviewer.StfalconImageViewer

class ImageViewerAction(val fragment: PhotoViewFragment) : Action {

    override fun execute() {
        val context = fragment.requireContext()
        StfalconImageViewer.Builder(context, listOf(fragment.photo?.imageUrl), PhotoCallback(fragment)).show()
    }
}

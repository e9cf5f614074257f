/*
 * An ad callback that opens the current photo in a full-screen image viewer dialog once the ad
 * flow finishes. The dialog has PhotoItemClickListener(activity, 2) attached to it.
 */
package photo.favorite

import android.util.Log
import callback.AdCallback
import com.jalvazo.bus_wallpaper.R
import com.stfalcon.imageviewer.BuilderData
import com.stfalcon.imageviewer.ImageViewerDialog
import id.jalvazo.bus_wallpaper.presentation.main.PhotoViewActivity

class PhotoViewerOpener(private val activity: PhotoViewActivity) : AdCallback {

    override fun onFinished() {
        val images = listOf(activity.currentItem?.image)
        val builder = BuilderData(images, PhotoItemClickListener(activity, 2))
        val viewer = ImageViewerDialog(activity, builder)
        // The viewer opens with its animation only when the image list has entries. Otherwise a
        // warning is logged under the library_name tag and no dialog is shown.
        if (builder.images.isNotEmpty()) {
            viewer.animateOpen = true
            viewer.dialog.show()
        } else {
            Log.w(activity.getString(R.string.library_name),
                    "Images list cannot be empty! Viewer ignored.")
        }
    }
}

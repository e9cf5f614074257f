package photo.favorite

import android.util.Log
import callback.AdCallback
import com.jalvazo.bus_wallpaper.R
import id.jalvazo.bus_wallpaper.presentation.main.PhotoViewActivity

class PhotoViewerOpener(private val activity: PhotoViewActivity) : AdCallback {

    override fun onFinished() {
        // With no current item the list holds a single null instead of being empty.
        val images = listOf(activity.currentItem?.image)
        val builder = v9.a_2(images, PhotoItemClickListener(activity, 2))
        val viewer = w9.a_2(activity, builder)
        // The viewer is shown only when its image list is not empty; otherwise a warning is
        // logged.
        if (builder.f.isNotEmpty()) {
            viewer.c = true
            viewer.a.show()
        } else {
            Log.w(activity.getString(R.string.library_name),
                    "Images list cannot be empty! Viewer ignored.")
        }
    }
}

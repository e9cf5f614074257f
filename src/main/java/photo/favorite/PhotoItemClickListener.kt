/*
 * Serves the photo screen both as the viewer's image loader, through Glide, and as the consumer
 * given a finished download's file.
 */
package photo.favorite

import android.widget.ImageView
import com.google.android.material.snackbar.Snackbar
import com.jalvazo.bus_wallpaper.R
import com.stfalcon.imageviewer.ImageLoader
import extensions.load
import id.jalvazo.bus_wallpaper.presentation.main.PhotoViewActivity
import io.reactivex.functions.Consumer
import java.io.File

/**
 * Mode 2 loads the viewer's images; mode 3 tells where a download was saved.
 */
class PhotoItemClickListener(private val activity: PhotoViewActivity, private val mode: Int) :
    ImageLoader<String?>, Consumer<File> {

    override fun loadImage(imageView: ImageView, image: String?) {
        imageView.load(image)
    }

    override fun accept(file: File) {
        // The snackbar is anchored to the pager and puts the saved file's full path into the
        // download_message string.
        Snackbar.make(activity.findViewById(R.id.viewPager),
            activity.getString(R.string.download_message, file.path), Snackbar.LENGTH_LONG).show()
    }
}

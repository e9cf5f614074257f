package photo.favorite

import android.content.Context
import android.os.Environment
import com.jalvazo.bus_wallpaper.R
import id.jalvazo.bus_wallpaper.presentation.main.PhotoViewActivity
import model.Photo
import java.io.File
import java.util.concurrent.Callable

/**
 * Copies the fetched file of the current photo: mode 0 into the app's own storage, storing the
 * favourite; mode 1 into the device's Pictures folder.
 */
class PhotoFileSaver(
    private val file: File,
    private val activity: PhotoViewActivity,
    private val mode: Int
) : Callable<File> {

    override fun call(): File {
        // Throws when no photo is current.
        val photo = activity.currentItem!!
        // Overwrites a file of the same name.
        val saved = file.copyTo(target(activity, photo, mode), true)
        if (mode == 0) {
            // Stored only after the copy succeeds, so each stored favourite has its file.
            activity.viewModel.localRepository.save(photo)
        }
        return saved
    }

    companion object {
        fun target(context: Context, photo: Photo, mode: Int): File {
            val folder = if (mode == 0) File(context.filesDir, "favorites") else File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                context.getString(R.string.app_name)
            )
            // Named by the image url's last segment, so images with one name share a file.
            // Example: ".../a/b.jpg" gives "b.jpg".
            return File(folder, photo.image.substringAfterLast('/'))
        }
    }
}

package photo.favorite

import id.jalvazo.bus_wallpaper.presentation.main.PhotoViewActivity
import io.reactivex.functions.Consumer
import java.io.File

/**
 * Mode 1: the favourite's file is saved, so the screen shows it as a favourite.
 */
class PhotoSuccessConsumer(private val activity: PhotoViewActivity, private val mode: Int) : Consumer<File> {

    override fun accept(file: File) {
        if (mode == 1) {
            // Posted to the UI thread, since accept may run on a worker thread.
            activity.runOnUiThread(SaveFavoriteAction(activity))
        }
    }
}

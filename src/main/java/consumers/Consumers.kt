/*
 * RxJava consumers that only log through Timber: an album update at debug level, and download or
 * favourite-save failures as errors.
 */
package consumers

import android.content.Context
import io.reactivex.functions.Consumer
import model.Photo
import timber.log.Timber

/**
 * Logs the package name, album name and new photo count; the list itself is not kept.
 */
class AlbumUpdateConsumer(private val context: Context, private val name: String) : Consumer<List<Photo>> {
    override fun accept(photos: List<Photo>) {
        Timber.d("${context.packageName}: album $name updated with ${photos.size} photos")
    }
}

object DownloadErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) = Timber.e(error, "download failed")
}

object ImageLoadErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) = Timber.e(error, "saving the favourite failed")
}

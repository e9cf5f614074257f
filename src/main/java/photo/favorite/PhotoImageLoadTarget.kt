/*
 * A Glide target for a photo loaded in PhotoViewActivity. PhotoFileSaver saves the delivered file
 * in mode 0 on an io thread. The result is handed to PhotoSuccessConsumer, and failures go to
 * ImageLoadErrorConsumer.
 */
package photo.favorite

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import consumers.ImageLoadErrorConsumer
import id.jalvazo.bus_wallpaper.presentation.main.PhotoViewActivity
import io.reactivex.Observable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.schedulers.Schedulers
import java.io.File

class PhotoImageLoadTarget(private val activity: PhotoViewActivity) : CustomTarget<File>() {

    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        val disposables = activity.disposables
        // The file is saved on the io scheduler, with mode 0 given to PhotoFileSaver.
        val saveTask = Observable.fromCallable(PhotoFileSaver(resource, activity, 0))
                .subscribeOn(Schedulers.io())
        // No observeOn is applied, so PhotoSuccessConsumer runs on the io thread that did the
        // save, not on the main thread.
        val observer = LambdaObserver(PhotoSuccessConsumer(activity, 1),
                ImageLoadErrorConsumer,
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer())
        saveTask.subscribe(observer)
        // Added to the activity's disposables, so disposing them drops a save still in progress.
        disposables.add(observer)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}

/*
 * A Glide target for a photo download in PhotoViewActivity. When Glide delivers the file,
 * PhotoFileSaver saves it on an io thread. The result goes to a PhotoItemClickListener on the main
 * thread, and failures go to DownloadErrorConsumer.
 */
package photo.favorite

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import consumers.DownloadErrorConsumer
import id.jalvazo.bus_wallpaper.presentation.main.PhotoViewActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.schedulers.Schedulers
import java.io.File

class PhotoDownloadTarget(private val activity: PhotoViewActivity) : CustomTarget<File>() {

    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        val disposables = activity.disposables
        // Mode 1 is passed to PhotoFileSaver; unlike the image-load path, results are observed on
        // the main thread.
        val saveTask = Observable.fromCallable(PhotoFileSaver(resource, activity, 1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        // The observer joins the activity's disposables, so disposing them cancels the save. Its
        // completion action and on-subscribe consumer do nothing.
        val observer = LambdaObserver(PhotoItemClickListener(activity, 3),
                DownloadErrorConsumer,
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer())
        saveTask.subscribe(observer)
        disposables.add(observer)
    }

    /**
     * No view holds the file, so nothing needs releasing when the load is cleared.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}

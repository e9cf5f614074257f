package photo.favorite

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import consumers.DownloadErrorConsumer
import id.jalvazo.bus_wallpaper.presentation.main.PhotoViewActivity
import java.io.File

class PhotoDownloadTarget(private val activity: PhotoViewActivity) : CustomTarget<File>() {

    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        val disposables = activity.disposables
        // Mode 1 is passed to PhotoFileSaver; unlike the image-load path, results are observed on
        // ta.a_2.a().
        val saveTask = db.c_2(PhotoFileSaver(resource, activity, 1))
                .a(ta.a_2.a())
                .e(lb.a_2.b)
        // Success goes to PhotoItemClickListener with mode 3, and errors go to
        // DownloadErrorConsumer.
        val observer = za.f_2(PhotoItemClickListener(activity, 3),
                DownloadErrorConsumer,
                xa.a_2.b,
                xa.a_2.c)
        saveTask.c(observer)
        disposables.b(observer)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}

package photo.favorite

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import consumers.ImageLoadErrorConsumer
import id.jalvazo.bus_wallpaper.presentation.main.PhotoViewActivity
import java.io.File

class PhotoImageLoadTarget(private val activity: PhotoViewActivity) : CustomTarget<File>() {

    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        // The observer is added to the activity's disposables, so its lifetime is tied to the
        // activity.
        val disposables = activity.disposables
        // The file is saved on the scheduler lb.a_2.b, with mode 0 given to PhotoFileSaver.
        val saveTask = db.c_2(PhotoFileSaver(resource, activity, 0))
                .e(lb.a_2.b)
        val observer = za.f_2(PhotoSuccessConsumer(activity, 1),
                ImageLoadErrorConsumer,
                xa.a_2.b,
                xa.a_2.c)
        saveTask.c(observer)
        disposables.b(observer)
    }

    /**
     * Nothing is held from the loaded resource, so there is nothing to release here.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}

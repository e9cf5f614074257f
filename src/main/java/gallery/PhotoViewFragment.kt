/*
 * Displays one photo, taken from the "photo" parcelable argument, and loads its image with Glide
 * into the view. A successful load hides the loading card and sets the container background; a
 * failed one leaves the loading card shown. ImageViewerAction also reads the photo field, and taps
 * on the container go to PhotoClickListener.
 */
package gallery

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.jalvazo.bus_wallpaper.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import extensions.hide
import model.Photo
import photo.favorite.PhotoClickListener

/**
 * A simple [Fragment] subclass.
 */
class PhotoViewFragment : Fragment() {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Null when the arguments lack "photo"; then no image loads, though the click listener is
     * still installed.
     */
    var photo: Photo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            photo = it.getParcelable("photo")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_photo_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        photo?.let {
            Glide.with(this)
                .load(it.imageUrl)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        requireView().findViewById<View>(R.id.cardLoading).hide()
                        requireView().findViewById<RelativeLayout>(R.id.containerPhoto).setBackgroundResource(R.drawable.bg_photo)
                        // Returning false lets Glide go on to place the drawable into the
                        // ImageView.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false leaves failure handling to Glide's target, and the
                        // loading card stays visible.
                        return false
                    }
                })
                .into(requireView().findViewById<ImageView>(R.id.imgPhoto))
        }

        // The safe call skips the listener if the layout has no containerPhoto.
        requireView().findViewById<RelativeLayout>(R.id.containerPhoto)?.setOnClickListener(PhotoClickListener(this))
    }
}

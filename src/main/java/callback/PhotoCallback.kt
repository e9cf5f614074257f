package callback

import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.stfalcon.imageviewer.ImageLoader
import extensions.load
import gallery.PhotoListFragment
import model.Photo

/**
 * Fills the grid of a [PhotoListFragment] from its album, and loads the viewer's images for any
 * fragment.
 */
class PhotoCallback(private val fragment: Fragment) : Observer<List<Photo>>, ImageLoader<String?> {

    /**
     * A fragment that held no photos yet gets every page up to the current one; otherwise only the
     * current page is added.
     */
    override fun onChanged(t: List<Photo>?) {
        // Throws ClassCastException for any fragment that is not a PhotoListFragment.
        val listFragment = fragment as PhotoListFragment
        val page = listFragment.viewModel.page
        // Read before photos is replaced below. Example: empty photos at page 2 adds pages 0 to 2.
        val first = if (listFragment.photos.isEmpty()) 0 else page
        // A null list returns here and keeps the old photos.
        listFragment.photos = t ?: return
        (first..page).forEach { listFragment.populateAdapter(listFragment.getPagePhotos(it)) }
    }

    override fun loadImage(imageView: ImageView, image: String?) {
        imageView.load(image)
    }
}

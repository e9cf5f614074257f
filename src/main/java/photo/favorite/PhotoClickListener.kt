package photo.favorite

import android.view.View
import gallery.ImageViewerAction
import gallery.PhotoViewFragment
import photoadapter.PhotoItem

/**
 * A tap on a grid photo calls its item's onClick; a tap on a page opens the image viewer.
 */
class PhotoClickListener private constructor(
    private val item: PhotoItem?,
    private val fragment: PhotoViewFragment?
) : View.OnClickListener {

    constructor(item: PhotoItem) : this(item, null)

    constructor(fragment: PhotoViewFragment) : this(null, fragment)

    override fun onClick(view: View?) {
        // Exactly one of item and fragment is set, one by each constructor.
        item?.let { it.onClick(it.photo) }
        // A new action per tap, bound to this page's fragment.
        fragment?.let { ImageViewerAction(it).execute() }
    }
}

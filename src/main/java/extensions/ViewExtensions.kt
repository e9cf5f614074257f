/*
 * View visibility helpers and Glide loading of a url into an ImageView.
 */
package extensions

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun ImageView.load(url: String?) {
    Glide.with(this).load(url).into(this)
}

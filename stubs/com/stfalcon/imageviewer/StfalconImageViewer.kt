// Stand-in for the Stfalcon image viewer (not served here): a full-screen dialog showing the
// images side by side, each loaded through the given ImageLoader.
package com.stfalcon.imageviewer

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout

fun interface ImageLoader<T> {
    fun loadImage(imageView: ImageView, image: T)
}

class BuilderData<T>(val images: List<T>, val imageLoader: ImageLoader<T>)

class ImageViewerDialog<T>(context: Context, builderData: BuilderData<T>) {
    val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    var animateOpen = false
        set(value) {
            field = value
            dialog.window?.setWindowAnimations(if (value) android.R.style.Animation_Dialog else 0)
        }

    init {
        val row = LinearLayout(context)
        // Every image is loaded at once into a plain scroll row. The library shows them in a
        // zoomable, swipe-to-dismiss pager.
        builderData.images.forEach { image ->
            val view = ImageView(context)
            row.addView(view, LinearLayout.LayoutParams(context.resources.displayMetrics.widthPixels, MATCH_PARENT))
            builderData.imageLoader.loadImage(view, image)
        }
        dialog.setContentView(HorizontalScrollView(context).apply { addView(row) })
    }
}

class StfalconImageViewer {
    class Builder<T>(private val context: Context, private val images: List<T>, private val imageLoader: ImageLoader<T>) {
        fun show() = ImageViewerDialog(context, BuilderData(images, imageLoader)).apply {
            animateOpen = true
            dialog.show()
        }
    }
}

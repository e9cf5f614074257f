/*
 * A Groupie grid cell for one Photo. Binding loads the photo's URL with Glide, chooses a GIF or
 * image placeholder, and routes taps to PhotoClickListener with this item.
 */
package photoadapter

import androidx.appcompat.widget.AppCompatImageView
import com.jalvazo.bus_wallpaper.R
import com.bumptech.glide.Glide
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import model.Photo
import photo.favorite.PhotoClickListener

class PhotoItem(val photo: Photo, val onClick: (photo: Photo) -> Unit) : Item() {

    companion object {
        const val defaultPosition = 0
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(viewHolder) {
            val imageView = itemView.findViewById<AppCompatImageView>(R.id.photo)

            photo.url.let { photoUrl ->
                if (photoUrl.isNotEmpty())
                    Glide.with(imageView.context)
                        .load(photoUrl)
                        .placeholder(if (photoUrl.contains(".gif")) R.drawable.placeholder_gif else R.drawable.placeholder_image)
                        .into(imageView)
            }

            itemView.setOnClickListener(PhotoClickListener(this@PhotoItem))
        }
    }

    override fun getLayout(): Int = R.layout.item_row_photo
}

package model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity

/**
 * A photo of an album: [url] is the grid thumbnail, [imageUrl] the page image and [image] the
 * largest file, used for favourites, downloads and the full-screen viewer.
 */
@Entity(tableName = "photo", primaryKeys = ["album", "url"])
open class Photo(val url: String, val imageUrl: String, val image: String, val album: String) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel.
        listOf(url, imageUrl, image, album).forEach(dest::writeString)
    }

    override fun describeContents() = 0

    /**
     * Named CREATOR so Android finds the static field it uses to unparcel.
     */
    companion object CREATOR : Parcelable.Creator<Photo> {
        override fun createFromParcel(source: Parcel) =
            Photo(source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<Photo>(size)
    }
}

/**
 * The favourites table; its rows are read and written as [Photo]s.
 */
@Entity(tableName = "favorite", primaryKeys = ["url"])
class Favorite(url: String, imageUrl: String, image: String, album: String) : Photo(url, imageUrl, image, album)

package repository

import io.reactivex.Single
import model.Photo

/**
 * getAlbum reads Room when subscribed, so subscribe off the main thread.
 */
interface Repository {

    /**
     * The album from the cache, or from the API when nothing is cached.
     */
    fun getAlbum(album: String): Single<List<Photo>>

    /**
     * Fetches the album from the API and replaces its cached photos.
     */
    fun updateAlbum(name: String): Single<List<Photo>>
}

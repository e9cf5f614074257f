package repository

import model.Photo

/**
 * The stored favourites. Calls block, so they run off the main thread.
 */
interface LocalRepository {

    fun getFavorites(): List<Photo>

    fun isFavorite(url: String): Boolean

    /**
     * Stores the row only; PhotoFileSaver copies the file before calling this.
     */
    fun save(photo: Photo)

    fun delete(photo: Photo)
}

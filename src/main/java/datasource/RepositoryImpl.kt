/*
 * Serves albums from the Room cache, falling back to the API only when an album has no cached
 * rows; updateAlbum always fetches and rewrites that album's cache.
 */
package datasource

import dao.PhotoDao
import id.jalvazo.bus_wallpaper.data.db.AppDatabase
import id.jalvazo.bus_wallpaper.data.remote.service.ApiService
import io.reactivex.Single
import model.Photo
import repository.Repository

class RepositoryImpl(
    private val apiService: ApiService,
    private val photoDao: PhotoDao,
    private val database: AppDatabase
) : Repository {

    override fun getAlbum(album: String): Single<List<Photo>> =
        Single.fromCallable { photoDao.getAlbum(album) }
            .flatMap { cached -> if (cached.isEmpty()) updateAlbum(album) else Single.just(cached) }

    /**
     * A pin missing any of the three size keys makes getValue throw, failing the whole update.
     */
    override fun updateAlbum(name: String): Single<List<Photo>> =
        apiService.getPins(name).map { response ->
            val photos = response.data.pins.map { pin ->
                Photo(pin.images.getValue("237x").url, pin.images.getValue("564x").url, pin.images.getValue("736x").url, name)
            }
            // One transaction, so a failed insert also undoes the delete.
            database.runInTransaction {
                photoDao.deleteAlbum(name)
                photoDao.insert(photos)
            }
            photos
        }
}

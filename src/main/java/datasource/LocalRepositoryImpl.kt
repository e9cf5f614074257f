/*
 * Keeps favourites through FavoriteDao: a url is a favourite when any row holds it, and deletion
 * matches by url only.
 */
package datasource

import dao.FavoriteDao
import model.Photo
import repository.LocalRepository

class LocalRepositoryImpl(private val favoriteDao: FavoriteDao) : LocalRepository {

    override fun getFavorites() = favoriteDao.getFavorites()

    override fun isFavorite(url: String) = favoriteDao.count(url) > 0

    override fun save(photo: Photo) = favoriteDao.insert(photo)

    override fun delete(photo: Photo) = favoriteDao.delete(photo.url)
}

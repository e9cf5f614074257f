package datasource

import dao.SecondaryDao
import model.Photo
import repository.LocalRepository

class LocalRepositoryImpl(private val secondaryDao: SecondaryDao) : LocalRepository {

    override fun getFavorites() = secondaryDao.getFavorites()

    override fun isFavorite(url: String) = secondaryDao.count(url) > 0

    override fun save(photo: Photo) = secondaryDao.insert(photo)

    override fun delete(photo: Photo) = secondaryDao.delete(photo.url)
}

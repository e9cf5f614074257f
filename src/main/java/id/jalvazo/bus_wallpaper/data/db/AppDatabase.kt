/*
 * Room database with two tables, the album photo cache and the favourites, each reached through
 * its own DAO.
 */
package id.jalvazo.bus_wallpaper.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import dao.FavoriteDao
import dao.PhotoDao
import model.Favorite
import model.Photo

@Database(entities = [Photo::class, Favorite::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun photoDao(): PhotoDao

    abstract fun favoriteDao(): FavoriteDao
}

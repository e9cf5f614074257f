/*
 * Room access to the favorite table, whose rows are read and inserted as Photo objects keyed by
 * url.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import model.Favorite
import model.Photo

@Dao
interface FavoriteDao {

    @Query("SELECT * FROM favorite")
    fun getFavorites(): List<Photo>

    @Query("SELECT COUNT(*) FROM favorite WHERE url = :url")
    fun count(url: String): Int

    /**
     * Saving a url twice replaces its row rather than failing.
     */
    @Insert(entity = Favorite::class, onConflict = OnConflictStrategy.REPLACE)
    fun insert(photo: Photo)

    @Query("DELETE FROM favorite WHERE url = :url")
    fun delete(url: String)
}

/*
 * Room cache of album photos, one row per album and url pair.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import model.Photo

@Dao
interface PhotoDao {

    /**
     * Ordering by rowid returns photos in the order they were inserted.
     */
    @Query("SELECT * FROM photo WHERE album = :album ORDER BY rowid")
    fun getAlbum(album: String): List<Photo>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(photos: List<Photo>)

    @Query("DELETE FROM photo WHERE album = :album")
    fun deleteAlbum(album: String)
}

package id.jalvazo.bus_wallpaper.service

import android.content.ComponentCallbacks
import q.c_2
import repository.DataRepository

/**
 * Provides the DataRepository through a supplier, so the lazy holder in UpdateDataService can look
 * it up on first use.
 */
class RepositoryInitializer(private val context: ComponentCallbacks) : () -> DataRepository {

    override fun invoke(): DataRepository {
        return c_2.a(context).b.b(
            DataRepository::class,
            null,
            null
        )
    }
}

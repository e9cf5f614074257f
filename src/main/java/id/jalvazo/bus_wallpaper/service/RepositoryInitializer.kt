package id.jalvazo.bus_wallpaper.service

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import repository.Repository

/**
 * Provides the Repository through a supplier, so the lazy holder in UpdateDataService can look
 * it up on first use.
 */
class RepositoryInitializer(private val context: ComponentCallbacks) : () -> Repository {

    override fun invoke(): Repository {
        return context.getKoin().get(
            Repository::class,
            null,
            null
        )
    }
}

/*
 * Registers the networking, storage and context singletons in a Koin module. Each one is built by
 * its provider object when first requested and then shared. ApiServiceProvider resolves the
 * OkHttpClient declared here.
 */
package app.di

import id.jalvazo.bus_wallpaper.data.db.AppDatabase
import id.jalvazo.bus_wallpaper.data.remote.service.ApiService
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import standalone.StandaloneContract
import util.ContextHelper

object DataModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.apply {
            single<OkHttpClient>(definition = OkHttpClientProvider)

            single<ApiService>(definition = ApiServiceProvider)

            single<ContextHelper>(definition = ContextBoundProvider)

            single<AppDatabase>(definition = AppDatabaseProvider)

            // Bound under the StandaloneContract type, so callers resolve the contract rather than
            // StandaloneViewModel.
            single<StandaloneContract>(definition = StandaloneProvider)
        }
    }
}

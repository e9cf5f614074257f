/*
 * Starts Koin once per process, with the application context and AppModules, before any activity
 * can inject.
 */
package id.jalvazo.bus_wallpaper

import android.app.Application
import app.di.AppModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

open class BusWallpaperApp : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@BusWallpaperApp)
            modules(AppModules.modules)
        }
    }
}

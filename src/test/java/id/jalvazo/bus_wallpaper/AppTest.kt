/*
 * One end-to-end Robolectric check: the splash screen starts HomeActivity, every listed Koin
 * definition resolves, and the home screen shows the bus and truck tabs with a filled grid. It
 * also prints the tab names and the first grid's photo urls.
 */
package id.jalvazo.bus_wallpaper

import app.di.AppModules
import com.google.android.material.tabs.TabLayout
import com.jalvazo.bus_wallpaper.R
import gallery.PhotoListFragment
import id.jalvazo.bus_wallpaper.data.db.AppDatabase
import id.jalvazo.bus_wallpaper.data.remote.service.ApiService
import id.jalvazo.bus_wallpaper.presentation.main.HomeActivity
import id.jalvazo.bus_wallpaper.presentation.main.SplashActivity
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.koin.core.context.GlobalContext
import photoadapter.PhotoItem
import repository.LocalRepository
import repository.Repository
import standalone.StandaloneContract
import util.ContextHelper
import viewmodel.BusViewModel
import viewmodel.PhotoViewModel
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
class AppTest {

    /** Also the README's start: prints what the home screen shows. */
    @Test
    @Suppress("UNCHECKED_CAST")
    fun launcherOpensHomeWithEveryDefinitionResolved() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash's intent is recorded by the shadow instead of launched.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        // Resolving each type fails the test if any definition is missing or cannot be built; the
        // results are discarded.
        listOf(OkHttpClient::class, ApiService::class, ContextHelper::class, AppDatabase::class, StandaloneContract::class,
            dao.PhotoDao::class, dao.FavoriteDao::class, Repository::class, LocalRepository::class,
            BusViewModel::class, PhotoViewModel::class).forEach { GlobalContext.get().get<Any>(it as KClass<Any>, null, null) }

        // Built from the splash's intent, so the home screen starts as the launcher would open it.
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        val grid = { (home.supportFragmentManager.fragments.first() as PhotoListFragment).groupAdapter }
        // The grid fills after the album loads in the background, so printing waits for at least
        // one item.
        waitFor { grid().itemCount > 0 }
        val tabs = home.findViewById<TabLayout>(R.id.tabs)
        println("Home screen, albums: " + (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        println("Grid of \"${tabs.getTabAt(tabs.selectedTabPosition)!!.text}\":")
        (0 until grid().itemCount).forEach { println("  " + (grid().getItem(it) as PhotoItem).photo.url) }
        assertEquals(listOf("bus", "truck"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
    }
}

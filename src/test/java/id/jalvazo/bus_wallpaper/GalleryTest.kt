/*
 * Robolectric tests of HomeActivity's photo grid, a PhotoListFragment whose adapter fills from
 * Pinterest's MockWebServer. openBusAlbum runs before each test, so every test starts with the
 * first page of the "bus" album already loaded.
 */
package id.jalvazo.bus_wallpaper

import androidx.recyclerview.widget.RecyclerView
import com.jalvazo.bus_wallpaper.R
import gallery.PhotoListFragment
import id.jalvazo.bus_wallpaper.presentation.main.HomeActivity
import id.jalvazo.bus_wallpaper.presentation.main.PhotoViewActivity
import model.Photo
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import photoadapter.PhotoItem

@RunWith(RobolectricTestRunner::class)
class GalleryTest {

    private lateinit var home: HomeActivity
    private lateinit var fragment: PhotoListFragment
    private lateinit var grid: RecyclerView

    @Before
    fun openBusAlbum() {
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        fragment = home.supportFragmentManager.fragments.first() as PhotoListFragment
        grid = fragment.requireView().findViewById(R.id.rvPhoto)
        // Loading is asynchronous. Without this wait the adapter may still be empty when a test
        // starts.
        waitFor { fragment.groupAdapter.itemCount > 0 }
    }

    /**
     * Casts every adapter item to PhotoItem, so any other kind of item in the grid fails the cast.
     */
    private fun urls() = (0 until fragment.groupAdapter.itemCount).map { (fragment.groupAdapter.getItem(it) as PhotoItem).photo.url }

    @Test
    fun gridShowsFirstPageOfAlbum() {
        assertEquals("bus", fragment.album)
        assertEquals((0 until 20).map { Pinterest.url("bus", it, "237x") }, urls())
    }

    @Test
    fun scrollingToEndAppendsNextPages() {
        // The bus album has 45 pins. Scrolling to the last item loads 20 more (from 20 to 40),
        // then the last 5 (to 45), and a third scroll must add nothing.
        for (expected in listOf(40, 45, 45)) {
            grid.scrollToPosition(fragment.groupAdapter.itemCount - 1)
            waitFor { fragment.groupAdapter.itemCount == expected }
        }
        assertEquals((0 until 45).map { Pinterest.url("bus", it, "237x") }, urls())
    }

    @Test
    fun tappingPhotoOpensPhotoScreen() {
        // The holder for position 1 must already be laid out, or the !! throws.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(PhotoViewActivity::class.java.name, started.component!!.className)
        assertEquals(Pinterest.url("bus", 1, "237x"), started.getParcelableExtra<Photo>("photo")!!.url)
        assertEquals("bus", started.getStringExtra("album"))
    }
}

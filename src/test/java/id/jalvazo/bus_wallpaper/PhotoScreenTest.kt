/*
 * Robolectric tests of PhotoViewActivity, opened on pin 3 of the "bus" album with the photo and
 * album passed as intent extras. The tests press the favourite, download and viewer buttons and
 * move the pager. They check the star icon, LocalRepository, the files at PhotoFileSaver targets
 * and the paths requested from Pinterest's server.
 */
package id.jalvazo.bus_wallpaper

import android.content.Intent
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.jalvazo.bus_wallpaper.R
import id.jalvazo.bus_wallpaper.presentation.main.PhotoViewActivity
import model.Photo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import photo.favorite.PhotoFileSaver
import repository.LocalRepository
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PhotoScreenTest {

    /**
     * The three URLs are the 237x, 564x and 736x sizes of the same pin, in that order.
     */
    private val photo = Photo(Pinterest.url("bus", 3, "237x"), Pinterest.url("bus", 3, "564x"), Pinterest.url("bus", 3, "736x"), "bus")
    private lateinit var activity: PhotoViewActivity

    @Before
    fun openPhoto() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity::class.java)
            .putExtra("photo", photo).putExtra("album", "bus")
        activity = Robolectric.buildActivity(PhotoViewActivity::class.java, intent).setup().get()
        waitFor { activity.currentItem?.url == photo.url }
    }

    /**
     * Reads which drawable resource the favourite button's image was created from.
     */
    private fun star() = shadowOf(activity.findViewById<android.widget.ImageView>(R.id.btnFav).drawable).createdFromResId

    @Test
    fun favouriteIsAddedThenRemoved() {
        // 45 is every bus pin, so this screen holds the whole album, not the first page of 20.
        assertEquals(45, activity.items.size)
        activity.findViewById<android.view.View>(R.id.btnFav).performClick()
        waitFor { activity.isFavorite }
        assertEquals(R.drawable.ic_star, star())
        assertTrue(io { koin<LocalRepository>().isFavorite(photo.url) })
        // Target index 0 is checked here for the favourite, and index 1 in the download test.
        assertTrue(PhotoFileSaver.target(activity, photo, 0).exists())

        activity.findViewById<android.view.View>(R.id.btnFav).performClick()
        waitFor { !activity.isFavorite }
        assertEquals(R.drawable.ic_star_border, star())
        assertFalse(io { koin<LocalRepository>().isFavorite(photo.url) })
        assertFalse(PhotoFileSaver.target(activity, photo, 0).exists())
    }

    @Test
    fun downloadWritesFileWhereMessageSays() {
        activity.findViewById<android.view.View>(R.id.btnDownload).performClick()
        waitFor { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        val message = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString()
        // Expects the text "Saved to " followed by the path. If the text lacks that prefix, the
        // file would not match the target.
        val file = File(message.removePrefix("Saved to "))
        assertEquals(PhotoFileSaver.target(activity, photo, 1), file)
        assertEquals("image bytes", file.readText())
    }

    @Test
    fun viewerShowsCurrentPhotoImage() {
        Pinterest.requested.clear()
        activity.findViewById<android.view.View>(R.id.btnViewer).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The viewer must request the 736x size of pin 3.
        waitFor { "/img/bus/3-736x.jpg" in Pinterest.requested }
    }

    /** The pager drops page 10 before its image arrives. */
    @Test
    fun leavingPageBeforeImageArrivesKeepsScreen() {
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        Pinterest.imageDelay = 300
        try {
            // waitFor { true } idles the main looper once, so each page change is handled before
            // the next.
            listOf(10, 20, 30, 40).forEach { pager.currentItem = it; waitFor { true } }
            // This is longer than the 300 ms body delay, so images for pages already left arrive
            // after the switch. The test passes if handling them throws nothing.
            Thread.sleep(600)
            waitFor { true }
        } finally {
            Pinterest.imageDelay = 0
        }
    }

    @Test
    fun pageChangeMovesCurrentItemAndResetsFavourite() {
        // Set first, so the later assertFalse shows that the page change cleared it.
        activity.isFavorite = true
        activity.findViewById<ViewPager2>(R.id.viewPager).currentItem = 4
        waitFor { activity.currentItem?.url == Pinterest.url("bus", 4, "237x") }
        assertFalse(activity.isFavorite)
    }
}

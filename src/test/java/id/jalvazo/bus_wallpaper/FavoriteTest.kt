/*
 * Saves two favourites, opens FavoriteActivity and checks that tapping the second starts an
 * activity with that photo and its album.
 */
package id.jalvazo.bus_wallpaper

import androidx.recyclerview.widget.RecyclerView
import id.jalvazo.bus_wallpaper.presentation.main.FavoriteActivity
import model.Photo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.LocalRepository

@RunWith(RobolectricTestRunner::class)
class FavoriteTest {

    @Test
    fun listsFavouritesAndOpensTappedOne() {
        val photos = listOf("bus", "truck").map { Photo("$it.jpg", "$it-564x.jpg", "$it-736x.jpg", it) }
        // Saving blocks on storage, so it runs inside io before the activity reads it.
        io { photos.forEach(koin<LocalRepository>()::save) }
        val activity = Robolectric.buildActivity(FavoriteActivity::class.java).setup().get()
        val list = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        waitFor { list.adapter?.itemCount == 2 }
        // Position 1 is expected to be truck, the second one saved.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        // The started intent carries the photo as a parcel and the album as a separate extra.
        assertEquals("truck.jpg", started.getParcelableExtra<Photo>("photo")!!.url)
        assertEquals("truck", started.getStringExtra("album"))
    }
}

/*
 * Robolectric tests for the native ads shown after the first page of the home grid, one test per
 * network, plus a PreferenceStore round trip. Each ad test fills the shared AdManagerHolder before
 * building HomeActivity, and clearAds empties both networks afterward. Grids are read through the
 * first fragment's groupAdapter once waitFor sees the expected count.
 */
package id.jalvazo.bus_wallpaper

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RatingBar
import android.widget.TextView
import ads.AdManagerHolder
import com.google.android.gms.ads.nativead.NativeAd
import com.jalvazo.bus_wallpaper.R
import com.startapp.sdk.ads.nativead.NativeAdDetails
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import gallery.PhotoListFragment
import id.jalvazo.bus_wallpaper.presentation.main.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.PreferenceStore

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    @After
    fun clearAds() {
        // AdManagerHolder is a process-wide object, so without this an ad added in one test would
        // show up in the next.
        AdManagerHolder.mAdManager.admob().nativeAds.clear()
        AdManagerHolder.mAdManager.startApp().nativeAds = null
    }

    /** The home screen's first album grid, once it holds [items] items. */
    private fun grid(items: Int): PhotoListFragment {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val fragment = home.supportFragmentManager.fragments.first() as PhotoListFragment
        // The album loads asynchronously, so the count is checked through waitFor rather than read
        // at once.
        waitFor { fragment.groupAdapter.itemCount == items }
        return fragment
    }

    /** The item after the grid's first page, bound into its own layout. */
    private fun boundAdItem(): View {
        // 21 items means the 20 photos of the first page plus one more, the item under test at
        // index 20.
        val fragment = grid(21)
        val item = fragment.groupAdapter.getItem(20) as Item
        // Inflated with a parent for layout params but not attached, then bound directly, so no
        // RecyclerView is needed.
        val view = fragment.layoutInflater.inflate(item.getLayout(), FrameLayout(fragment.requireContext()), false)
        item.bind(GroupieViewHolder(view), 20)
        return view
    }

    @Test
    fun admobAdFollowsPage() {
        AdManagerHolder.mAdManager.admob().nativeAds.add(NativeAd("Get it", NativeAd.Image(ColorDrawable(0))))
        val view = boundAdItem()
        assertEquals("Get it", view.findViewById<Button>(R.id.ad_call_to_action).text)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ad_app_icon).visibility)
    }

    @Test
    fun startAppAdFollowsPage() {
        AdManagerHolder.mAdManager.startApp().nativeAds = listOf(NativeAdDetails("Bus game", null, 4f, true))
        val view = boundAdItem()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.titleContainer).visibility)
        assertEquals("Bus game", view.findViewById<TextView>(R.id.txtTitle).text)
        assertEquals(4f, view.findViewById<RatingBar>(R.id.ad_stars).rating)
        assertEquals("Install", view.findViewById<Button>(R.id.button).text)
    }

    @Test
    fun emptyStartAppListAddsNoAd() {
        AdManagerHolder.mAdManager.startApp().nativeAds = emptyList()
        val fragment = grid(20)
        // Paging to 1 with an empty StartApp list adds 20 more photos and no ad: 20 + 20 = 40.
        fragment.viewModel.loadMore(1)
        assertEquals(40, fragment.groupAdapter.itemCount)
    }

    @Test
    fun preferenceStoreReadsSavedInts() {
        val store = PreferenceStore(RuntimeEnvironment.getApplication())
        store.saveInt("page", 3)
        // A second store on the same application reads the value, so it outlives the instance that
        // saved it.
        assertEquals(3, PreferenceStore(RuntimeEnvironment.getApplication()).getInt("page"))
        // A key that was not saved reads as 0.
        assertEquals(0, store.getInt("never"))
    }
}

/*
 * Shows an album's photos in a two-column staggered grid backed by a shared view model. The album
 * comes from the arguments, and onResume fetches it while the local list is empty. onViewCreated
 * builds the grid, hooks paging through GridScrollListener and observes the view model's photos
 * through PhotoCallback.
 */
package gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ads.AdConfig
import ads.AdManagerHolder
import ads.adapter.GoogleNativeAdItem
import ads.adapter.StartAppNativeAdItem
import ads.interstitial.openInterstitial
import callback.PhotoCallback
import com.jalvazo.bus_wallpaper.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import id.jalvazo.bus_wallpaper.presentation.main.HomeActivity
import model.Photo
import org.koin.androidx.viewmodel.ext.android.viewModel
import photoadapter.PhotoItem
import recycler.GridSpacingDecoration
import viewmodel.BusViewModel
import kotlin.math.min

class PhotoListFragment : Fragment() {

    companion object {
        const val defaultPage = 0
    }

    val groupAdapter = GroupAdapter<GroupieViewHolder>()

    val viewModel: BusViewModel by viewModel()

    /**
     * Stays null without an "album" argument, and then onResume requests nothing.
     */
    var album: String? = null
    var photos: List<Photo> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            album = it.getString("album")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_photo_list, container, false)
    }

    override fun onResume() {
        super.onResume()

        album?.let {
            // Only an empty list triggers a fetch, so resuming with photos already held does not
            // reload the album.
            if (this.photos.isEmpty())
                viewModel.loadPhotos(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val numberGrid = 2

        val layoutManager = StaggeredGridLayoutManager(numberGrid, RecyclerView.VERTICAL)
        // This is set before the adapter is attached, because RecyclerView rejects this change
        // once the adapter has registered observers.
        groupAdapter.setHasStableIds(true)

        requireView().findViewById<RecyclerView>(R.id.rvPhoto).apply {
            this.layoutManager = layoutManager.apply { gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS }
            addItemDecoration(GridSpacingDecoration(context, R.dimen.grid_margin))
            itemAnimator = null
            adapter = groupAdapter
            addOnScrollListener(GridScrollListener(this@PhotoListFragment, layoutManager))
        }

        // The observer is bound to the view's lifecycle, so updates stop when the view is
        // destroyed while the fragment lives on.
        viewModel.photos.observe(viewLifecycleOwner, PhotoCallback(this))
    }

    fun populateAdapter(photos: List<Photo>) {
        if (photos.isNotEmpty()) {
            for (item in photos) {
                groupAdapter.add(PhotoItem(item) {
                    val activity = requireActivity()
                    // Each tap goes through HomeActivity's interstitial with an OpenPhotoAction;
                    // if the host is any other activity type, the cast below throws.
                    val action = OpenPhotoAction(this, it)
                    (activity as HomeActivity).openInterstitial(action)
                })
            }

            // Networks are tried in AdConfig order, and the loop stops at the first one with a
            // cached ad. So each non-empty batch gains at most one ad: a random AdMob ad or the
            // first StartApp ad.
            for (network in AdConfig.networks) {
                if (network == "ADMOB" && AdManagerHolder.mAdManager.admob().nativeAds.isNotEmpty()) {
                    val unifiedAdItem =
                        GoogleNativeAdItem(AdManagerHolder.mAdManager.admob().nativeAds.random())
                    groupAdapter.add(unifiedAdItem)

                    break
                }

                if (network == "STARTAPP" && !AdManagerHolder.mAdManager.startApp().nativeAds.isNullOrEmpty()) {
                    val startAppItem = StartAppNativeAdItem(AdManagerHolder.mAdManager.startApp().nativeAds!![0])
                    groupAdapter.add(startAppItem)

                    break
                }
            }
        }
    }

    /**
     * Pages hold twenty photos. With 45 photos, page 1 spans indices 20..39 and page 2 spans
     * 40..44 after clamping to the last index. Page 3 gives an empty range and so an empty list.
     */
    fun getPagePhotos(page: Int): List<Photo> {
        val list = arrayListOf<Photo>()
        if (photos.isNotEmpty()) {
            val listSize = photos.size
            val startIndex = 20 * page
            val endIndex = min(20 * (page + 1) - 1, listSize - 1)
            (startIndex..endIndex).forEach {
                list.add(photos[it])
            }
        }

        return list
    }
}

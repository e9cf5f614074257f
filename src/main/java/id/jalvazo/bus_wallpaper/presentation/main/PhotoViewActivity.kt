/*
 * Full-screen pager over a photo's album, with favourite, download and viewer buttons. onCreate
 * loads the album, or just the passed photo when no album extra is given, and showItems opens the
 * pager at that photo. The public fields currentItem, isFavorite and viewModel are the state that
 * the photo.favorite helpers, handed this activity, read and change. loadPhoto fetches the
 * favourite flag for a url, and toggleFavorite acts on that flag. All subscriptions share one
 * CompositeDisposable, disposed in onDestroy.
 */
package id.jalvazo.bus_wallpaper.presentation.main

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import ads.AdHelper
import com.bumptech.glide.Glide
import com.jalvazo.bus_wallpaper.R
import gallery.PhotoViewFragment
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import model.Photo
import viewmodel.PhotoViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import photo.favorite.PhotoDownloadTarget
import photo.favorite.PhotoFileSaver
import photo.favorite.PhotoImageLoadTarget
import photo.favorite.PhotoPageChangeListener
import photo.favorite.PhotoViewerOpener
import photo.favorite.RemoveFavoriteAction
import timber.log.Timber

/**
 * Pages through the album of the given "photo" ("album" extra), or shows just that photo when
 * there is no album or the album no longer holds it.
 */
class PhotoViewActivity : AppCompatActivity() {

    val viewModel: PhotoViewModel by viewModel()
    val disposables = CompositeDisposable()
    var items: List<Photo> = listOf()
    var currentItem: Photo? = null
    var isFavorite = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_view)

        // The photo extra is required; a missing one throws at once.
        val photo = intent.getParcelableExtra<Photo>("photo")!!
        val album = intent.getStringExtra("album")
        // Without an album extra the pager shows only the passed photo; with one, it shows the
        // cached or freshly fetched album.
        val source = if (album == null) Single.just(listOf(photo)) else viewModel.repository.getAlbum(album)
        disposables.add(source
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showItems(it, photo) }, { Timber.e(it) }))

        findViewById<View>(R.id.btnFav).setOnClickListener { toggleFavorite() }
        findViewById<View>(R.id.btnDownload).setOnClickListener {
            Glide.with(this).asFile().load(currentItem?.image).into(PhotoDownloadTarget(this))
        }
        // AdHelper.showAd calls PhotoViewerOpener straight away, as no interstitial is loaded.
        findViewById<View>(R.id.btnViewer).setOnClickListener { AdHelper.showAd(this, PhotoViewerOpener(this)) }
    }

    private fun showItems(photos: List<Photo>, photo: Photo) {
        // Matched by url, so a photo whose url no longer appears in the album gives -1.
        val index = photos.indexOfFirst { it.url == photo.url }
        items = if (index < 0) listOf(photo) else photos

        val pager = findViewById<ViewPager2>(R.id.viewPager)
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = items.size

            override fun createFragment(position: Int) =
                PhotoViewFragment().apply { arguments = bundleOf("photo" to items[position]) }
        }
        pager.registerOnPageChangeCallback(PhotoPageChangeListener(this))
        // Index -1 falls back to page 0, which is then the lone passed photo; without smooth
        // scrolling the pager opens directly on the target page.
        pager.setCurrentItem(maxOf(index, 0), false)
    }

    /**
     * Reads from storage whether the photo at [url] is a favourite and shows it, unless another
     * page was selected meanwhile.
     */
    fun loadPhoto(url: String) {
        // The favourite lookup blocks on storage, so it runs on the io scheduler.
        disposables.add(Single.fromCallable { viewModel.localRepository.isFavorite(url) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ favorite ->
                if (currentItem?.url == url) {
                    isFavorite = favorite
                    findViewById<AppCompatImageView>(R.id.btnFav)
                        .setImageResource(if (favorite) R.drawable.ic_star else R.drawable.ic_star_border)
                }
            }, { Timber.e(it) }))
    }

    private fun toggleFavorite() {
        // Does nothing until a page has set currentItem.
        val item = currentItem ?: return
        // isFavorite may still hold the previous page's value until loadPhoto answers for this
        // url.
        if (isFavorite) {
            disposables.add(Completable.fromAction {
                // Mode 0 gives the same app-storage path PhotoFileSaver copies into, so the file
                // goes before the row.
                PhotoFileSaver.target(this, item, 0).delete()
                viewModel.localRepository.delete(item)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RemoveFavoriteAction(this), { Timber.e(it) }))
        } else {
            // Adding starts by having Glide fetch the largest image as a file for
            // PhotoImageLoadTarget.
            Glide.with(this).asFile().load(item.image).into(PhotoImageLoadTarget(this))
        }
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}

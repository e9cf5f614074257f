/*
 * Shows the stored favourites in a two-column staggered grid, built in code without a layout file.
 * Each resume reads them on the io scheduler and replaces the adapter on the main thread, one
 * PhotoItem per favourite with a FavoriteItemClickHandler. All subscriptions go into one
 * CompositeDisposable that is disposed when the activity is destroyed.
 */
package id.jalvazo.bus_wallpaper.presentation.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject
import photo.favorite.FavoriteItemClickHandler
import photoadapter.PhotoItem
import repository.LocalRepository
import timber.log.Timber

class FavoriteActivity : AppCompatActivity() {

    private val localRepository: LocalRepository by inject()
    private val disposables = CompositeDisposable()
    private lateinit var list: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list is the whole content view, so tests find it as the first child of
        // android.R.id.content.
        list = RecyclerView(this).apply { layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL) }
        setContentView(list)
    }

    /**
     * Reloads on each return, since a favourite may have been removed on the photo screen.
     */
    override fun onResume() {
        super.onResume()
        disposables.add(Single.fromCallable { localRepository.getFavorites() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ photos ->
                list.adapter = GroupAdapter<GroupieViewHolder>().apply {
                    // A fresh adapter per load, so removed favourites drop out instead of the new
                    // list being appended.
                    photos.forEach { add(PhotoItem(it, FavoriteItemClickHandler(this@FavoriteActivity))) }
                }
            }, { Timber.e(it) }))
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}

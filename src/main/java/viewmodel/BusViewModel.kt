/*
 * The album arrives once from Repository on the io scheduler; after that, paging never fetches
 * again and only raises page and re-posts the held list.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import model.Photo
import repository.LocalRepository
import repository.Repository
import timber.log.Timber

/**
 * Holds one album for the grid. [photos] is emitted again for each new [page], so its observer
 * adds that page.
 */
class BusViewModel(val repository: Repository, val localRepository: LocalRepository) : ViewModel() {

    val photos = MutableLiveData<List<Photo>>()
    var page = 0
    private val disposables = CompositeDisposable()

    fun loadPhotos(album: String) {
        disposables.add(repository.getAlbum(album)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A reload resets paging to the first page.
                page = 0
                photos.value = it
            }, { Timber.e(it) }))
    }

    fun loadMore(page: Int) {
        // Stale or repeated page numbers are ignored, as are calls before the album has arrived;
        // for example page 2 after page 2 does nothing.
        if (page > this.page && photos.value != null) {
            this.page = page
            // Setting the same list still notifies observers, and that notification is what
            // delivers the new page.
            photos.value = photos.value
        }
    }

    override fun onCleared() = disposables.dispose()
}

package viewmodel

import androidx.lifecycle.ViewModel
import repository.LocalRepository
import repository.Repository

/**
 * Gives the photo screen its album and the stored favourites.
 */
class PhotoViewModel(val repository: Repository, val localRepository: LocalRepository) : ViewModel()

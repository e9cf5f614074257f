/*
 * Registers DAOs and repositories as singletons. The two view models use Koin's viewModel
 * definition, which binds each instance to the Android ViewModel lifecycle rather than keeping it
 * for the life of the container.
 */
package app.di

import dao.FavoriteDao
import dao.PhotoDao
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import repository.LocalRepository
import repository.Repository
import viewmodel.BusViewModel
import viewmodel.PhotoViewModel

object ViewModelModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.apply {
            single<PhotoDao>(definition = PhotoDaoProvider)

            single<FavoriteDao>(definition = FavoriteDaoProvider)

            // Bound under the Repository interface, so consumers that resolve Repository receive
            // RepositoryImpl.
            single<Repository>(definition = RepositoryProvider)

            single<LocalRepository>(definition = LocalRepositoryProvider)

            viewModel<BusViewModel>(definition = BusViewModelProvider)

            viewModel<PhotoViewModel>(definition = PhotoViewModelProvider)
        }
    }
}

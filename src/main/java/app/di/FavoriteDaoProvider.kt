package app.di

import dao.FavoriteDao
import id.jalvazo.bus_wallpaper.data.db.AppDatabase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Takes the DAO from the shared AppDatabase singleton, the same instance used for PhotoDao.
 */
object FavoriteDaoProvider : (Scope, DefinitionParameters) -> FavoriteDao {
    /**
     * Needs an AppDatabase definition in the same Koin graph, or resolution throws.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): FavoriteDao =
        scope.get<AppDatabase>().favoriteDao()
}

package app.di

import dao.SecondaryDao
import id.jalvazo.bus_wallpaper.data.db.AppDatabase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Takes the DAO from the shared AppDatabase singleton, the same instance used for PrimaryDao.
 */
object SecondaryDaoProvider : (Scope, DefinitionParameters) -> SecondaryDao {
    override fun invoke(scope: Scope, params: DefinitionParameters): SecondaryDao =
        scope.get<AppDatabase>().secondaryDao()
}

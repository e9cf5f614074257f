package app.di

import dao.PrimaryDao
import id.jalvazo.bus_wallpaper.data.db.AppDatabase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Takes the DAO from the shared AppDatabase singleton instead of opening a new database.
 */
object PrimaryDaoProvider : (Scope, DefinitionParameters) -> PrimaryDao {
    override fun invoke(scope: Scope, params: DefinitionParameters): PrimaryDao =
        scope.get<AppDatabase>().primaryDao()
}

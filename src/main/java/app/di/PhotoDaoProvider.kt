/*
 * Gets PhotoDao from the container's AppDatabase, so the DAO rests on the database singleton
 * registered in DataModule.
 */
package app.di

import dao.PhotoDao
import id.jalvazo.bus_wallpaper.data.db.AppDatabase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PhotoDaoProvider : (Scope, DefinitionParameters) -> PhotoDao {
    override fun invoke(scope: Scope, params: DefinitionParameters): PhotoDao =
        scope.get<AppDatabase>().photoDao()
}

/*
 * Creates the Room database stored as "app-database" under the application context.
 */
package app.di

import androidx.room.Room
import id.jalvazo.bus_wallpaper.data.db.AppDatabase
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AppDatabaseProvider : (Scope, DefinitionParameters) -> AppDatabase {
    override fun invoke(scope: Scope, params: DefinitionParameters): AppDatabase =
        Room.databaseBuilder(scope.androidApplication(), AppDatabase::class.java, "app-database")
            .fallbackToDestructiveMigration()
            .build()
}

/*
 * Gathers the data and view-model declarations into one list of Koin modules.
 */
package app.di

import org.koin.core.module.Module
import org.koin.dsl.module

object AppModules {
    val modules: List<Module> = listOf(
        module(moduleDeclaration = DataModule),
        module(moduleDeclaration = ViewModelModule)
    )
}

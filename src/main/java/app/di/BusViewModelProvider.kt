/*
 * Builds BusViewModel, taking both constructor arguments from the container by their parameter
 * types.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import viewmodel.BusViewModel

object BusViewModelProvider : (Scope, DefinitionParameters) -> BusViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): BusViewModel =
        BusViewModel(scope.get(), scope.get())
}

package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import viewmodel.SecondViewModel

/**
 * Both arguments are resolved by constructor parameter type, so every one needs a registered
 * definition.
 */
object SecondViewModelProvider : (Scope, DefinitionParameters) -> SecondViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): SecondViewModel =
        SecondViewModel(scope.get(), scope.get())
}

/*
 * Koin definition that builds a PhotoViewModel from the Repository and LocalRepository resolved in
 * the scope, ignoring any parameters.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import viewmodel.PhotoViewModel

object PhotoViewModelProvider : (Scope, DefinitionParameters) -> PhotoViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): PhotoViewModel =
        PhotoViewModel(scope.get(), scope.get())
}

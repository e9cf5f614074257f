/*
 * Builds RepositoryImpl from three container instances, each chosen by the type of its constructor
 * parameter.
 */
package app.di

import datasource.RepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RepositoryProvider : (Scope, DefinitionParameters) -> RepositoryImpl {
    override fun invoke(scope: Scope, params: DefinitionParameters): RepositoryImpl =
        RepositoryImpl(scope.get(), scope.get(), scope.get())
}

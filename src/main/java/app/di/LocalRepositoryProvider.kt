/*
 * Builds LocalRepositoryImpl, resolving its single constructor dependency from the container by
 * type.
 */
package app.di

import datasource.LocalRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LocalRepositoryProvider : (Scope, DefinitionParameters) -> LocalRepositoryImpl {
    override fun invoke(scope: Scope, params: DefinitionParameters): LocalRepositoryImpl =
        LocalRepositoryImpl(scope.get())
}

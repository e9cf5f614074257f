/*
 * Creates a StandaloneViewModel with no dependencies and ignores scope and parameters. DataModule
 * registers it as a single, so it is built once.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import standalone.StandaloneViewModel

object StandaloneProvider : (Scope, DefinitionParameters) -> StandaloneViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): StandaloneViewModel =
        StandaloneViewModel()
}

/*
 * Wraps the Android context registered with the Koin container in a ContextHelper. The container
 * must have been given a context before this runs.
 */
package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import util.ContextHelper

object ContextBoundProvider : (Scope, DefinitionParameters) -> ContextHelper {
    override fun invoke(scope: Scope, params: DefinitionParameters): ContextHelper =
        ContextHelper(scope.androidContext())
}

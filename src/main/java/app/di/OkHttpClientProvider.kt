/*
 * Hands the container the client made by provideOkHttpClient and ignores scope and parameters.
 * DataModule keeps the result as a single.
 */
package app.di

import id.jalvazo.bus_wallpaper.data.remote.provideOkHttpClient
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object OkHttpClientProvider : (Scope, DefinitionParameters) -> OkHttpClient {
    override fun invoke(scope: Scope, params: DefinitionParameters): OkHttpClient =
        provideOkHttpClient()
}

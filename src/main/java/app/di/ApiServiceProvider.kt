/*
 * Builds the Retrofit implementation of ApiService for the container. It reuses the container's
 * OkHttpClient, parses JSON bodies with Gson and lets service methods return RxJava2 types.
 */
package app.di

import com.google.gson.Gson
import id.jalvazo.bus_wallpaper.data.remote.service.ApiService
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ApiServiceProvider : (Scope, DefinitionParameters) -> ApiService {
    override fun invoke(scope: Scope, params: DefinitionParameters): ApiService {
        // Resolved from the container, so API calls share the one OkHttpClient registered in
        // DataModule.
        val client = scope.get<OkHttpClient>()
        return Retrofit.Builder()
            .baseUrl("https://api.pinterest.com/v3/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}

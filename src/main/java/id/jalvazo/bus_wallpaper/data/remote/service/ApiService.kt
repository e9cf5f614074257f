package id.jalvazo.bus_wallpaper.data.remote.service

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface ApiService {

    /**
     * The album fills one path segment; the trailing slash is part of the URL.
     */
    @GET("pidgets/boards/buswallpaper/{album}/pins/")
    fun getPins(@Path("album") album: String): Single<PinsResponse>
}

class PinsResponse(val data: PinsData)

class PinsData(val pins: List<Pin>)

/**
 * Images of one pin keyed by size, such as "237x".
 */
class Pin(val images: Map<String, PinImage>)

class PinImage(val url: String)

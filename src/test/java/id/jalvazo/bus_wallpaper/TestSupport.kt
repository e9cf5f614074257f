/*
 * Shared test setup. TestBusWallpaperApp resets Koin and Glide and points the app's OkHttpClient
 * at the local MockWebServer held by Pinterest, which answers pin lists and image requests. The
 * helpers resolve Koin beans, run blocking work on the RxJava io scheduler and poll the main
 * looper until a condition holds.
 */
package id.jalvazo.bus_wallpaper

import android.os.Looper
import com.bumptech.glide.Glide
import id.jalvazo.bus_wallpaper.data.remote.provideOkHttpClient
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import java.util.Collections
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger

/** The app as Robolectric runs it in tests: fresh Koin and Glide, HTTP sent to [Pinterest]. */
class TestBusWallpaperApp : BusWallpaperApp() {
    override fun onCreate() {
        // Clears any Koin context and Glide instance left by an earlier application, so the base
        // onCreate can set them up again.
        stopKoin()
        Glide.tearDown()
        super.onCreate()
        loadKoinModules(module(override = true) {
            single {
                // Keeps only the encoded path and sends it to the mock server, so the query string
                // is dropped. For example, /img/bus/3-736x.jpg keeps the same path on the local
                // host.
                provideOkHttpClient().newBuilder().addInterceptor { chain ->
                    chain.proceed(chain.request().newBuilder().url(Pinterest.server.url(chain.request().url().encodedPath())).build())
                }.build()
            }
        })
    }
}

/** Stand-in for the Pinterest server: serves [pins] pins an album, and their image files. */
object Pinterest {
    val pins = mapOf("bus" to 45, "truck" to 3)
    var failing = false
    var imageDelay = 0L
    /**
     * Synchronized because the dispatcher adds paths from server threads while tests read and
     * clear the list.
     */
    val requested: MutableList<String> = Collections.synchronizedList(mutableListOf())
    val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requested.add(request.path)
                // A path containing boards/<word>/<album>/pins asks for a board's pins and names
                // the album. Any other path is treated as an image.
                val album = Regex("boards/\\w+/(\\w+)/pins").find(request.path)?.groupValues?.get(1)
                // A pins response is {"data":{"pins":[...]}} with one entry per pin, each holding
                // the URLs of its 237x, 564x and 736x images.
                return when {
                    // Checked first, so while failing is set even image requests get 500.
                    failing -> MockResponse().setResponseCode(500)
                    album == null -> MockResponse().setBody("image bytes").setBodyDelay(imageDelay, TimeUnit.MILLISECONDS)
                    else -> MockResponse().setBody((0 until pins.getValue(album)).joinToString(",", "{\"data\":{\"pins\":[", "]}}") { i ->
                        listOf("237x", "564x", "736x").joinToString(",", "{\"images\":{", "}}") { "\"$it\":{\"url\":\"${url(album, i, it)}\"}" }
                    })
                }
            }
        }
        Logger.getLogger(MockWebServer::class.java.name).level = Level.WARNING
        start()
    }

    fun url(album: String, index: Int, size: String): String = server.url("/img/$album/$index-$size.jpg").toString()
}

inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

/** Runs [block] off the main thread, as Room requires. */
fun <T : Any> io(block: () -> T): T = Single.fromCallable(block).subscribeOn(Schedulers.io()).blockingGet()

/**
 * Runs up to 500 rounds of idling the main looper, testing the condition and sleeping 10 ms, which
 * is about 5 s of sleep before the AssertionError.
 */
fun waitFor(condition: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    throw AssertionError("condition not met")
}

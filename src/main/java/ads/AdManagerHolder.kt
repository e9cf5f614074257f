package ads

import com.google.android.gms.ads.nativead.NativeAd
import com.startapp.sdk.ads.nativead.NativeAdDetails

/**
 * The native ads loaded so far from each network; nothing loads ads in this build.
 */
object AdManagerHolder {
    /**
     * One instance for the whole process; tests clear its ads after each run.
     */
    val mAdManager = AdManager()
}

class AdManager {
    private val admob = AdmobAds()
    private val startApp = StartAppAds()

    fun admob() = admob

    fun startApp() = startApp
}

class AdmobAds {
    val nativeAds = mutableListOf<NativeAd>()
}

class StartAppAds {
    /**
     * Null until set; tests set it empty to check that no ad is added.
     */
    var nativeAds: List<NativeAdDetails>? = null
}

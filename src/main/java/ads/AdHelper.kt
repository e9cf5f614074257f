package ads

import android.app.Activity
import callback.AdCallback

object AdHelper {

    /**
     * No interstitial is ever loaded in this build, so the callback runs at once.
     */
    fun showAd(activity: Activity, callback: AdCallback) {
        // Runs on the caller's thread, before showAd returns.
        callback.onFinished()
    }
}

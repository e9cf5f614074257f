// Stand-in for StartApp's native ad (ad services are not rebuilt here): only the members the app
// uses. Nothing loads an ad; a test may build one.
package com.startapp.sdk.ads.nativead

import android.view.View

class NativeAdDetails(val title: String?, val imageUrl: String?, val rating: Float, val isApp: Boolean) {

    /** The SDK would track clicks on these views. */
    fun registerViewForInteraction(view: View, clickableViews: List<View>) {}
}

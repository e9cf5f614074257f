// Stand-in for AdMob's native ads (ad services are not rebuilt here): only the members the app
// uses. Nothing loads an ad; a test may build one.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class NativeAd(val callToAction: String?, val icon: Image?) {
    class Image(val drawable: Drawable)
}

class MediaView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)

class NativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var mediaView: MediaView? = null
    lateinit var callToActionView: View
    lateinit var iconView: View

    /** The SDK would track impressions and clicks from here. */
    fun setNativeAd(nativeAd: NativeAd) {}
}

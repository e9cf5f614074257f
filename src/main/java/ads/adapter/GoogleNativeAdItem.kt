package ads.adapter

import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.lifecycle.c0_2
import com.jalvazo.bus_wallpaper.R
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import y9.d_2
import z9.a_2
import z9.b_2

class GoogleNativeAdItem(val nativeAd: NativeAd) : b_2() {

    override fun d(): Int {
        return R.layout.item_row_native_ad
    }

    override fun c(viewHolder: d_2, position: Int) {
        val holder = viewHolder as a_2
        // The item layout must contain a NativeAdView with this id, and the asset views below must
        // sit inside it.
        val adView = holder.itemView.findViewById<NativeAdView>(R.id.nativeAdView)

        // Set the media view.
        adView.mediaView = holder.itemView.findViewById(R.id.ad_media)

        // Set other ad assets.
        adView.callToActionView = holder.itemView.findViewById(R.id.ad_call_to_action)
        adView.iconView = holder.itemView.findViewById(R.id.ad_app_icon)

        // INVISIBLE keeps the button's space so the layout does not shift; a missing icon, by
        // contrast, is collapsed with GONE.
        if (nativeAd.callToAction == null) {
            adView.callToActionView.visibility = View.INVISIBLE
        } else {
            c0_2.c(adView.callToActionView)
            (adView.callToActionView as Button)
                    .text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            adView.iconView.visibility = View.GONE
        } else {
            // The icon is loaded into the same view that was registered as iconView.
            Glide.with(holder.itemView.context)
                    .load(nativeAd.icon.drawable)
                    .into(holder.itemView.findViewById<ImageView>(R.id.ad_app_icon))
        }

        // This must come after the asset views are assigned, so the ad SDK can track clicks on
        // them.
        adView.setNativeAd(nativeAd)
    }
}

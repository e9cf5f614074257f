/*
 * Renders one Google native ad as a Groupie list row. bind finds the NativeAdView and registers
 * its media, call-to-action and icon children. It then fills or hides each asset according to what
 * the NativeAd carries, and only after that hands the ad to the view.
 */
package ads.adapter

import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.jalvazo.bus_wallpaper.R
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import extensions.show

class GoogleNativeAdItem(val nativeAd: NativeAd) : Item() {

    override fun getLayout(): Int {
        return R.layout.item_row_native_ad
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val adView = viewHolder.itemView.findViewById<NativeAdView>(R.id.nativeAdView)

        // Set the media view.
        adView.mediaView = viewHolder.itemView.findViewById(R.id.ad_media)

        // Set other ad assets.
        adView.callToActionView = viewHolder.itemView.findViewById(R.id.ad_call_to_action)
        adView.iconView = viewHolder.itemView.findViewById(R.id.ad_app_icon)

        // A missing call to action makes the button INVISIBLE rather than GONE, so it still keeps
        // its space in the row.
        if (nativeAd.callToAction == null) {
            adView.callToActionView.visibility = View.INVISIBLE
        } else {
            adView.callToActionView.show()
            (adView.callToActionView as Button)
                    .text = nativeAd.callToAction
        }

        // Without an icon the icon view is GONE and frees its space. Otherwise Glide loads the
        // icon's drawable into the same ad_app_icon view registered above.
        if (nativeAd.icon == null) {
            adView.iconView.visibility = View.GONE
        } else {
            Glide.with(viewHolder.itemView.context)
                    .load(nativeAd.icon.drawable)
                    .into(viewHolder.itemView.findViewById<ImageView>(R.id.ad_app_icon))
        }

        // Called last, after every asset view has been assigned and filled.
        adView.setNativeAd(nativeAd)
    }
}

package ads.adapter

import android.view.View
import android.widget.Button
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.lifecycle.c0_2
import com.jalvazo.bus_wallpaper.R
import com.startapp.sdk.ads.nativead.NativeAdDetails
import y9.d_2
import z9.a_2
import z9.b_2

class StartAppNativeAdItem(val details: NativeAdDetails): b_2() {

    override fun d(): Int {
        return R.layout.native_startapp_layout
    }

    override fun c(viewHolder: d_2, position: Int) {
        val holder = viewHolder as a_2

        // The ad details are logged only when the level from ld.a_2.f() is above zero.
        if (ld.a_2.f() > 0) {
            ld.a_2.a(null, details.toString())
        }

        // A null image URL is passed on as an empty string.
        c0_2.a(
            holder.itemView.findViewById<AppCompatImageView>(R.id.imageAd),
            details.imageUrl ?: ""
        )
        if (details.title != null) {
            holder.itemView.findViewById<LinearLayoutCompat>(R.id.titleContainer).visibility = View.GONE
            holder.itemView.findViewById<AppCompatTextView>(R.id.txtTitle).text = details.title
            holder.itemView.findViewById<RatingBar>(R.id.ad_stars).rating = details.rating
        }

        // The button label depends on whether the ad promotes an app: "Install" for an app, "Open"
        // otherwise.
        holder.itemView.findViewById<Button>(R.id.button).text = if (details.isApp) "Install" else "Open"
        // Only the card and the button are registered as clickable areas for the ad.
        details.registerViewForInteraction(
            holder.itemView.findViewById<CardView>(R.id.card),
            listOf<View>(holder.itemView.findViewById<Button>(R.id.button))
        )
    }
}

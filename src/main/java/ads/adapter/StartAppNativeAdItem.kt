/*
 * Shows one StartApp native ad as a Groupie row. bind loads the ad image and shows the title row
 * with its star rating only when a title exists. It labels the button by ad kind, then registers
 * the card and button with the SDK so clicks reach the ad.
 */
package ads.adapter

import android.view.View
import android.widget.Button
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import com.jalvazo.bus_wallpaper.R
import com.startapp.sdk.ads.nativead.NativeAdDetails
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import extensions.load
import timber.log.Timber

class StartAppNativeAdItem(val details: NativeAdDetails): Item() {

    override fun getLayout(): Int {
        return R.layout.native_startapp_layout
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The ad details are logged only when a Timber tree is planted.
        if (Timber.treeCount() > 0) {
            Timber.d(details.toString())
        }

        // A null image URL is passed on as an empty string, never as null.
        viewHolder.itemView.findViewById<AppCompatImageView>(R.id.imageAd).load(
            details.imageUrl ?: ""
        )
        // Only a non-null title makes titleContainer visible and fills the title text and rating.
        if (details.title != null) {
            viewHolder.itemView.findViewById<LinearLayoutCompat>(R.id.titleContainer).visibility = View.VISIBLE
            viewHolder.itemView.findViewById<AppCompatTextView>(R.id.txtTitle).text = details.title
            viewHolder.itemView.findViewById<RatingBar>(R.id.ad_stars).rating = details.rating
        }

        // App ads read "Install" and all others read "Open". The labels are fixed strings, not
        // resources.
        viewHolder.itemView.findViewById<Button>(R.id.button).text = if (details.isApp) "Install" else "Open"
        // The card is the view registered for the ad, and the button is the single extra clickable
        // view in the list.
        details.registerViewForInteraction(
            viewHolder.itemView.findViewById<CardView>(R.id.card),
            listOf<View>(viewHolder.itemView.findViewById<Button>(R.id.button))
        )
    }
}

package ads.interstitial

import ads.Action
import id.jalvazo.bus_wallpaper.presentation.main.HomeActivity

/**
 * No interstitial is ever loaded in this build, so the action runs at once.
 */
fun HomeActivity.openInterstitial(action: Action) {
    // Runs on the caller's thread, before openInterstitial returns.
    action.execute()
}

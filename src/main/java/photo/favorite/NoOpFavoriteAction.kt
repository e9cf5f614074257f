/*
 * An ad callback that does nothing when the ad flow finishes.
 */
package photo.favorite

import callback.AdCallback

class NoOpFavoriteAction() : AdCallback {
    override fun onFinished() {
    }

}

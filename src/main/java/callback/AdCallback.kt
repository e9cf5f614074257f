/*
 * Told when an ad step ends; AdHelper.showAd calls it immediately.
 */
package callback

interface AdCallback {
    fun onFinished()
}

/*
 * Logs a failed album update as an error with its throwable.
 */
package handlers

import io.reactivex.functions.Consumer
import timber.log.Timber

object UpdateErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) = Timber.e(error, "album update failed")
}

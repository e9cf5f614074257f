/*
 * Wraps a Context and exposes it, adding no behaviour.
 */
package util

import android.content.Context

class ContextHelper(val context: Context)

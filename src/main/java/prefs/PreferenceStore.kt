/*
 * Reads and writes int values in the private "my_app" SharedPreferences file; a key never saved
 * reads as 0.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.github.ajalt.timberkt.d

/**
 * Helper class to store or access data from shared pref
 */
class PreferenceStore(context: Context) {

    var prefs: SharedPreferences = context.getSharedPreferences("my_app", Context.MODE_PRIVATE)

    fun getInt(key: String): Int {
        return prefs.getInt(key, 0)
    }

    fun saveInt(key: String, value: Int) {
        d { "save $value to $key" }

        // edit with default arguments applies asynchronously, so the write may not be on disk when
        // this returns.
        prefs.edit { putInt(key, value) }
    }
}

/*
 * Names two ad networks as plain strings, in a fixed order.
 */
package ads

object AdConfig {
    val networks = listOf("ADMOB", "STARTAPP")
}

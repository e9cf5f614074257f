/*
 * A deferred step with no arguments or result, run by execute.
 */
package ads

interface Action {
    fun execute()
}

/*
 * Converts a value before passing it to a delegate of the same interface, with the behaviour
 * chosen by mode. Mode 0 reads the USER_DATA_KEY string from a DataStore Preferences snapshot. Any
 * other mode unwraps a result object, forwarding its value or rethrowing its stored throwable.
 */
package app.autoscroll

import androidx.datastore.preferences.core.Preferences

class ResultUnwrapper(
    val delegate: R4.c_2,
    val mode: Int,
) : R4.c_2 {
    override suspend fun b(value: Any?) {
        when (mode) {
            0 -> {
                // A missing key gives null, which is passed on as an empty string, so in this mode
                // the delegate never receives null.
                delegate.b(((value as Preferences)[UserPrefs.USER_DATA_KEY] as String?) ?: "")
            }

            else -> {
                // The cast throws ClassCastException for any other type. X.j_2 and X.k_2 rethrow
                // their stored throwable, and X.I_2 raises IllegalStateException through error().
                val result = value as X.H_2<*>
                when (result) {
                    is X.j_2 -> throw result.a
                    is X.k_2 -> throw result.a
                    is X.c_2 -> delegate.b(result.a)

                    is X.I_2 -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}

/*
 * Forwards error messages to Log.e with the caller's tag.
 */
package unnamed;

import android.util.Log;

/** Logs through android.util.Log. */
public class Logger {
    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}

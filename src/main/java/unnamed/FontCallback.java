/*
 * IndexedRunnable with kind 25 calls onLoaded; onFailed carries no cause.
 */
package unnamed;

import android.graphics.Typeface;

/** What a caller of getFont hands in: told of the loaded typeface on the main looper, or of a failure. */
public interface FontCallback {
    void onLoaded(Typeface typeface);

    void onFailed();
}

/*
 * Carries a kind and two untyped payloads, and run casts them according to the kind: for kind 25,
 * value must be a FontCallback and extra a Typeface.
 */
package unnamed;

import android.graphics.Typeface;

/** A Runnable whose kind says what run does with value and extra. */
public class IndexedRunnable implements Runnable {
    public int kind;
    public Object value;
    public Object extra;

    public IndexedRunnable(int kind, Object value, Object extra) {
        this.kind = kind;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public void run() {
        // Other kinds do nothing.
        switch (kind) {
            case 25:
                // Hands the loaded typeface to the FontCallback.
                ((FontCallback) value).onLoaded((Typeface) extra);
                return;
        }
    }
}

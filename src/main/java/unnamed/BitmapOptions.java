/*
 * Tells whether decode options ask for a hardware bitmap, the case Downsampling checks before
 * decoding in software.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Questions about decode options. */
public class BitmapOptions {
    public static boolean isHardwareConfig(BitmapFactory.Options options) {
        return options.inPreferredConfig == Bitmap.Config.HARDWARE;
    }
}

/*
 * Decodes a stream with the caller's options, taking a software path only for one case: SDK 34,
 * hardware config and a multi-picture image. In that case the decode runs as ARGB_8888, the result
 * is copied and the first bitmap recycled, and HARDWARE is put back in the options even when the
 * decode throws.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import java.io.IOException;
import java.io.InputStream;

/** Decoding helpers of the image readers. */
public class Downsampling {
    // As in ObjectHolder's descriptor decode: on SDK 34 a HARDWARE decode of a multi-picture image runs in
    // software and is copied, and the caller's options get HARDWARE back.
    public static Bitmap decodeStream(InputStream stream, BitmapFactory.Options options, ImageSource reader)
            throws HeaderException, IOException {
        // Evaluated left to right, so the header is read only for SDK 34 hardware decodes.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.UPSIDE_DOWN_CAKE || !BitmapOptions.isHardwareConfig(options)
                || !hasMultiPicture(reader)) {
            return BitmapFactory.decodeStream(stream, null, options);
        }
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        try {
            Bitmap decoded = BitmapFactory.decodeStream(stream, null, options);
            // A failed decode gives null, and then there is nothing to copy or recycle.
            Bitmap copy = decoded == null ? null : copyToSoftware(decoded);
            if (decoded != null) {
                // The copy is separate memory, so the first bitmap can be recycled once it is
                // copied.
                decoded.recycle();
            }
            return copy;
        } finally {
            // In finally, so the caller's options get HARDWARE back even when decoding throws.
            options.inPreferredConfig = Bitmap.Config.HARDWARE;
        }
    }

    public static boolean hasMultiPicture(ImageSource reader) throws HeaderException, IOException {
        return reader.hasMultiPictureFormat();
    }

    public static Bitmap copyToSoftware(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }
}

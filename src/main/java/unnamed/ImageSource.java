/*
 * One image source exposes header reads, a decode and stopGrowingBuffers; the three header methods
 * match HeaderParser's getType, getOrientation and hasMultiPicture, including HeaderException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/** Reads the header of one image and decodes it, over a stream or a file descriptor. */
public interface ImageSource {
    ImageHeaderParser.ImageType getImageType() throws IOException;

    int getImageOrientation() throws IOException;

    boolean hasMultiPictureFormat() throws HeaderException, IOException;

    Bitmap decodeBitmap(BitmapFactory.Options options);

    void stopGrowingBuffers();
}

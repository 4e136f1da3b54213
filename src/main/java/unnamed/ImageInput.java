/*
 * Passes every read through to the wrapped stream, as FilterInputStream does.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.InputStream;

/** The input stream of an image that a caller hands in. */
public class ImageInput extends FilterInputStream {
    public ImageInput(InputStream in) {
        super(in);
    }
}

/*
 * Answers three questions about an image stream's header. Type and orientation go to one shared
 * Glide parser, while the multi-picture check walks the JPEG segments itself, reading the caller's
 * stream without closing it.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/** The header parser a caller lists: type and EXIF orientation come from Glide's parser. */
public class HeaderParser {
    static final DefaultImageHeaderParser GLIDE = new DefaultImageHeaderParser();

    public ImageHeaderParser.ImageType getType(InputStream stream) throws IOException {
        return GLIDE.getType(stream);
    }

    // -1 when the orientation is unknown.
    public int getOrientation(InputStream stream, BytePool pool) throws IOException {
        return GLIDE.getOrientation(stream, pool);
    }

    // A JPEG (SOI, FF D8) is multi-picture when an APP2 segment (FF E2) with data "MPF..." comes before the
    // image data (SOS, FF DA) or the end (EOI, FF D9).
    public boolean hasMultiPicture(InputStream stream, BytePool pool) throws HeaderException, IOException {
        DataInputStream in = new DataInputStream(stream);
        // An empty stream gives -1 here and counts as not JPEG.
        if (in.read() != 0xFF || in.read() != 0xD8) {
            return false;
        }
        try {
            for (int marker; (marker = in.readUnsignedShort()) != 0xFFDA && marker != 0xFFD9; ) {
                // The segment length counts its own two bytes, so FF E2 00 08 leaves six data
                // bytes.
                byte[] data = new byte[in.readUnsignedShort() - 2];
                in.readFully(data);
                // ISO-8859-1 maps each byte to one char, so this compares the raw bytes.
                if (marker == 0xFFE2 && new String(data, "ISO-8859-1").startsWith("MPF")) {
                    return true;
                }
            }
            return false;
        } catch (EOFException e) {
            throw new HeaderException("JPEG ends before its image data");
        }
    }
}

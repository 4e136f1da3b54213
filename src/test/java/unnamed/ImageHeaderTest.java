/*
 * Encodes small real PNG and JPEG images with Android's encoder, splices extra segments into the
 * JPEGs, and reads type, orientation, multi-picture flag and bitmap through an ObjectHolder built
 * over either a stream or a file descriptor. check makes these four reads in a fixed order and
 * compares each one against the expected answer for that image. Native graphics mode is needed so
 * that compress and decode work on real bytes. Parser lists can include Blind to show that a
 * parser with no answer does not stop the next one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageHeaderTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    // APP1 EXIF segment: big-endian TIFF, one IFD entry, orientation (0x0112) SHORT 6.
    static final byte[] EXIF = {-1, -31, 0, 34, 'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 42, 0, 0, 0, 8,
            0, 1, 1, 18, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0};
    /**
     * Spliced into a JPEG, this segment makes the parser report a multi-picture format, as the
     * tests expect.
     */
    static final byte[] MPF = {-1, -30, 0, 6, 'M', 'P', 'F', 0};

    // Knows nothing, after reading its stream to the end.
    static class Blind extends HeaderParser {
        /**
         * Reading to the end leaves the stream exhausted, so a later parser sees data only if the
         * holder rewinds the stream between parsers.
         */
        static boolean drain(InputStream s) throws IOException {
            while (s.read() >= 0) {
            }
            return false;
        }

        /**
         * UNKNOWN, -1 and false are the no-answer results here, and with them the holder still
         * asks the next parser.
         */
        public ImageType getType(InputStream s) throws IOException {
            drain(s);
            return ImageType.UNKNOWN;
        }

        public int getOrientation(InputStream s, BytePool pool) throws IOException {
            drain(s);
            return -1;
        }

        public boolean hasMultiPicture(InputStream s, BytePool pool) throws IOException {
            return drain(s);
        }
    }

    // A 3 × 2 image compressed by Android, the segments spliced in after its first two bytes (a JPEG's SOI).
    static byte[] image(Bitmap.CompressFormat format, byte[]... segments) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(format, 90, out);
        byte[] b = out.toByteArray();
        // reset empties the stream once the encoded bytes are copied into b, so the output is
        // rebuilt as the SOI, then the segments, then the rest of the image.
        out.reset();
        out.write(b, 0, 2);
        for (byte[] segment : segments) {
            out.write(segment, 0, segment.length);
        }
        out.write(b, 2, b.length - 2);
        return out.toByteArray();
    }

    /**
     * Kind 0 wraps the bytes in an in-memory stream; any other kind writes them to a new temporary
     * file, opened read-only, which the TemporaryFolder rule deletes after the test.
     */
    ObjectHolder holder(int kind, byte[] bytes, ArrayList parsers) throws IOException {
        if (kind == 0) {
            return new ObjectHolder(new ImageInput(new ByteArrayInputStream(bytes)), parsers, new BytePool());
        }
        File file = dir.newFile();
        Files.write(file.toPath(), bytes);
        return new ObjectHolder(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), parsers, new BytePool());
    }

    // Kind 0 reads one stream, reset before each call. Kind 1 reads a descriptor of a file holding
    // the bytes; Robolectric's host does not seek a descriptor back, so each call gets a fresh one.
    void check(int kind, byte[] bytes, HeaderParser[] parsers, ImageType type, int orientation, boolean mpf)
            throws Exception {
        // The fixed-size list from Arrays.asList is copied into an ArrayList, the type the
        // holder's constructor takes.
        ArrayList list = new ArrayList(Arrays.asList(parsers));
        ObjectHolder holder = holder(kind, bytes, list);
        assertEquals(type, holder.getImageType());
        holder = kind == 0 ? holder : holder(kind, bytes, list);
        assertEquals(orientation, holder.getImageOrientation());
        holder = kind == 0 ? holder : holder(kind, bytes, list);
        assertEquals(mpf, holder.hasMultiPictureFormat());
        holder.stopGrowingBuffers();
        holder = kind == 0 ? holder : holder(kind, bytes, list);
        Bitmap bitmap = holder.decodeBitmap(new BitmapFactory.Options());
        // An image of unknown type must decode to null, and every other image must decode at its 3
        // × 2 size.
        assertEquals(type == ImageType.UNKNOWN ? null : "3x2",
                bitmap == null ? null : bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    @Test
    public void readsHeadersAndDecodesThroughStreamAndDescriptor() throws Exception {
        HeaderParser[] parsers = {new HeaderParser()};
        for (int kind = 0; kind < 2; kind++) {
            // The PNG gets no spliced segments, so it has no orientation (-1) and no multi-picture
            // flag; the JPEG with EXIF gives orientation 6; plain text is UNKNOWN with a null
            // bitmap.
            check(kind, image(Bitmap.CompressFormat.PNG), parsers, ImageType.PNG_A, -1, false);
            check(kind, image(Bitmap.CompressFormat.JPEG, EXIF), parsers, ImageType.JPEG, 6, false);
            check(kind, image(Bitmap.CompressFormat.JPEG, MPF), parsers, ImageType.JPEG, -1, true);
            check(kind, "not an image".getBytes(), parsers, ImageType.UNKNOWN, -1, false);
        }
    }

    // Each parser reads the stream from its start, and the first answer wins. (The descriptor kind
    // rewinds between parsers, which this host cannot do.)
    @Test
    public void firstKnownAnswerWins() throws Exception {
        // Blind drains the stream and answers nothing, yet HeaderParser still finds JPEG,
        // orientation 6 from EXIF and the MPF segment, so the stream must have been rewound before
        // it ran.
        check(0, image(Bitmap.CompressFormat.JPEG, MPF, EXIF), new HeaderParser[] {new Blind(), new HeaderParser()}, ImageType.JPEG, 6, true);
    }
}

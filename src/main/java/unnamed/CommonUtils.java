/*
 * Gathers helpers used by the image readers and the font lookup. The header helpers ask each
 * parser in list order and reset the shared stream after every attempt, so the stream must carry a
 * mark set before the call, with a limit large enough for every parser's read. The font helper
 * walks a font-family resource and collects its font tags.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** Small checks and lookups that several roles share. */
public class CommonUtils {
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    // The first type a parser knows, in list order. The stream goes back to its mark after each parser, so
    // each reads from there and the caller gets it back there.
    public static ImageHeaderParser.ImageType getType(List parsers, BufferedImageStream stream, BytePool pool)
            throws IOException {
        for (Object parser : parsers) {
            try {
                ImageHeaderParser.ImageType type = ((HeaderParser) parser).getType(stream);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // Runs after a throw as well, so a failing parser still leaves the stream at the
                // mark; if the parsers read past the mark limit, this reset fails.
                stream.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    // The first known orientation a parser gives, in the same way.
    public static int getOrientation(List parsers, BufferedImageStream stream, BytePool pool) throws IOException {
        for (Object parser : parsers) {
            try {
                int orientation = ((HeaderParser) parser).getOrientation(stream, pool);
                if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                    return orientation;
                }
            } finally {
                // Same reset rule as in getType.
                stream.reset();
            }
        }
        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    /**
     * Reads a font-family resource into its font children (file resource, weight, italic). Null
     * when the first tag is not font-family.
     */
    public static FontFamilyEntry parseFontFamily(XmlResourceParser parser, Resources resources)
            throws XmlPullParserException, IOException {
        int type;
        // Skips text, comments and declarations up to the first tag or the end.
        while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
        }
        if (type != XmlPullParser.START_TAG || !parser.getName().equals("font-family")) {
            return null;
        }
        FontFamilyEntry entry = new FontFamilyEntry();
        // Collects every font tag up to the end of the document, whatever its depth.
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
            if (type == XmlPullParser.START_TAG && parser.getName().equals("font")) {
                // The ids must be in ascending order. fontStyle 1 is italic.
                TypedArray a = resources.obtainAttributes(parser,
                        new int[] {android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle});
                FontFamilyEntry.Font font = new FontFamilyEntry.Font();
                font.resourceId = a.getResourceId(0, 0);
                // A font with no weight counts as 400, and one with no style counts as upright.
                font.weight = a.getInt(1, 400);
                font.italic = a.getInt(2, 0) == 1;
                // Recycled before the next font tag is read.
                a.recycle();
                entry.fonts.add(font);
            }
        }
        return entry;
    }
}

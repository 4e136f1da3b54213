/*
 * Lower-cases MIME types with Locale.ROOT, so "Video/MP4" becomes "video/mp4" under any default
 * locale.
 */
package unnamed;

import java.util.Locale;

/** MIME type helpers. */
public class MimeTypeUtil {
    // MIME types compare in lower case. Null stays null.
    public static String normalizeMimeType(String mimeType) {
        return mimeType == null ? null : mimeType.toLowerCase(Locale.ROOT);
    }
}

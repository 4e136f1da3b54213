/*
 * Loads fonts from resources into Typeface objects and caches them in a shared LRU store.
 * createFromFamilyXml scores every font in a family against the requested style, loads the best
 * one through the static impl, caches it under the family's resource key and posts it to the
 * callback on the main looper. A failure is reported to the callback at once, on the calling
 * thread, and nothing is cached.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;

/** Loads font resources into typefaces and keeps the loaded ones in a small shared cache. */
public class TypefaceLoader {
    /**
     * 16 is passed as the store's size, and all callers share the store.
     */
    public static LruStore cache = new LruStore(16);
    public static TypefaceLoader impl = new TypefaceLoader();

    /** One key for each resource package, file, asset cookie, id and requested style. */
    public static String createResourceKey(Resources resources, int id, String file, int cookie, int style) {
        // For example, package "app", file "f.xml", cookie 1, id 5 and style 2 give
        // "app-f.xml-1-5-2".
        return resources.getResourcePackageName(id) + '-' + file + '-' + cookie + '-' + id + '-' + style;
    }

    /** A typeface from a font file resource, null when it can't be read. */
    public Typeface createFromFontFile(Context context, Resources resources, int id, String file, int style) {
        try {
            // The font is loaded by id alone, so file and style do not affect what loads.
            return resources.getFont(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /**
     * Loads the family's font that best matches style: the right slant counts before the nearest
     * weight (700 for bold, else 400). Like a single file, the result is cached under the family's
     * key and posted to the callback on the main looper; a family with no loadable font reports
     * onFailed and returns null.
     */
    public static Typeface createFromFamilyXml(Context context, FontFamilyEntry entry, Resources resources, int id,
            String file, int cookie, int style, FontCallback callback) {
        // With no bold bit, the target weight is 400 whatever the other bits say.
        int weight = (style & Typeface.BOLD) != 0 ? 700 : 400;
        boolean italic = (style & Typeface.ITALIC) != 0;
        FontFamilyEntry.Font best = null;
        int bestScore = Integer.MAX_VALUE;
        for (Object o : entry.fonts) {
            FontFamilyEntry.Font font = (FontFamilyEntry.Font) o;
            // A slant mismatch adds 1000, more than any weight gap between font weights in
            // 1..1000. For bold upright, a 700 italic font scores 1000 and a 400 upright font
            // scores 300 and wins. On a tie the earlier font is kept, because only a strictly
            // smaller score replaces it.
            int score = Math.abs(font.weight - weight) + (font.italic == italic ? 0 : 1000);
            if (score < bestScore) {
                best = font;
                bestScore = score;
            }
        }
        Typeface loaded = null;
        if (best != null) {
            // The font child's own file path, read into this thread's reused TypedValue.
            TypedValue value = (TypedValue) FontResources.TYPED_VALUE_CACHE.get();
            if (value == null) {
                value = new TypedValue();
                FontResources.TYPED_VALUE_CACHE.set(value);
            }
            // resolveRefs is true, so references are followed and value.string ends up holding the
            // font file path.
            resources.getValue(best.resourceId, value, true);
            // Goes through the static impl instead of calling the method on this class directly.
            loaded = impl.createFromFontFile(context, resources, best.resourceId, value.string.toString(), style);
        }
        if (loaded == null) {
            callback.onFailed();
            return null;
        }
        // The key uses the family's id and file, not those of the chosen font, so the same family
        // request maps to this entry.
        cache.put(createResourceKey(resources, id, file, cookie, style), loaded);
        // Posted, so the callback runs on a later turn of the main looper even when this already
        // runs on it; the typeface is also returned directly.
        new Handler(Looper.getMainLooper()).post(new IndexedRunnable(25, callback, loaded));
        return loaded;
    }
}

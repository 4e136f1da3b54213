/*
 * Reads colours, drawables and fonts from styled attributes that Robolectric builds for seven
 * attributes, where the index in each call is the attribute's position in the int array. Colours
 * and drawables come either from resource references or from inline hex strings. Fonts load
 * through TypefaceLoader and report to a callback that appends each result to told. Each test
 * recycles its holder at the end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.R.attr;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The fonts are the tests' own resources (src/test/res, compiled by aapt in the build). */
@RunWith(RobolectricTestRunner.class)
public class StyledAttributesTest {
    final Context context = RuntimeEnvironment.getApplication();
    final List told = new ArrayList();
    final FontCallback callback = new FontCallback() {
        public void onLoaded(Typeface typeface) { told.add(typeface); }
        public void onFailed() { told.add("failed"); }
    };

    /**
     * The array order fixes the indices: 0 and 1 colours, 2 and 3 drawables, 4 a string, 5 a font
     * file and 6 a font family.
     */
    ObjectHolder holder() {
        return ObjectHolder.obtainStyledAttributes(context, Robolectric.buildAttributeSet()
                .addAttribute(attr.textColor, "@android:color/primary_text_dark")
                .addAttribute(attr.textColorHint, "#ff0000")
                .addAttribute(attr.background, "@android:drawable/ic_delete")
                .addAttribute(attr.foreground, "#00ff00")
                .addAttribute(attr.text, "@android:string/ok")
                .addAttribute(attr.fontFamily, "@font/test_font")
                .addAttribute(attr.font, "@font/test_family")
                .build(), new int[] {attr.textColor, attr.textColorHint, attr.background, attr.foreground,
                        attr.text, attr.fontFamily, attr.font}, 0);
    }

    @Test
    public void readsColoursAndDrawablesByReferenceOrInline() {
        ObjectHolder holder = holder();
        assertEquals(context.getColorStateList(android.R.color.primary_text_dark).getDefaultColor(),
                holder.getColorStateList(0).getDefaultColor());
        // The inline "#ff0000" gives a single-colour list whose default is red.
        assertEquals(Color.RED, holder.getColorStateList(1).getDefaultColor());
        assertNotNull(holder.getDrawable(2));
        // getDrawableIfKnown returns a drawable for the resource reference but null for the inline
        // colour, for which getDrawable still builds a ColorDrawable.
        assertNotNull(holder.getDrawableIfKnown(2));
        assertEquals(Color.GREEN, ((ColorDrawable) holder.getDrawable(3)).getColor());
        assertNull(holder.getDrawableIfKnown(3));
        holder.recycle();
    }

    @Test
    public void loadsFontFilesAndFamiliesThroughTheCache() {
        ObjectHolder holder = holder();
        // Both fonts are returned at once, though the callback hears of them only after the main
        // looper runs.
        Typeface file = holder.getFont(5, Typeface.NORMAL, callback);
        Typeface family = holder.getFont(6, Typeface.NORMAL, callback);
        assertNotNull(file);
        assertNotNull(family);
        // The string "OK" is no path under res/: reported at once, the loads only on the main looper.
        assertNull(holder.getFont(4, Typeface.NORMAL, callback));
        assertEquals(List.of("failed"), told);
        shadowOf(Looper.getMainLooper()).idle();
        // The failure was reported synchronously, so it comes first; the file and the family
        // follow in the order they were asked for.
        assertEquals(List.of("failed", file, family), told);
        // With no loader left, the second load can only come from the cache.
        TypefaceLoader.impl = null;
        try {
            assertSame(file, holder.getFont(5, Typeface.NORMAL, callback));
        } finally {
            // impl is static, so it is restored in finally; otherwise a failed assertion would
            // leave later tests without a loader.
            TypefaceLoader.impl = new TypefaceLoader();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // A font served from the cache is still posted to the callback, so told gains the same
        // typeface at index 3 once the looper idles.
        assertSame(file, told.get(3));
        holder.recycle();
    }
}

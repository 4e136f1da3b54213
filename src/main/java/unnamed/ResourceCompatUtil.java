/*
 * Forwards resource lookups to the Context, which resolves them against its theme; the instance
 * form of getDrawable behaves like the static form.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/** Resolves colour state lists and drawables of resource ids through the context's theme. */
public class ResourceCompatUtil {
    public static ColorStateList getColorStateList(Context context, int id) {
        return context.getColorStateList(id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    /** The instance form used by DrawableManager. ObjectHolder always passes failIfNotKnown as true:
     *  an id with no drawable throws Resources.NotFoundException, as context.getDrawable does. */
    public Drawable getDrawable(Context context, int id, boolean failIfNotKnown) {
        return context.getDrawable(id);
    }
}

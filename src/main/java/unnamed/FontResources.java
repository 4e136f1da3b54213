/*
 * Each thread sees its own slot, which is null until that thread sets it.
 */
package unnamed;

/** Per-thread TypedValue reuse for font lookups. */
public class FontResources {
    public static final ThreadLocal TYPED_VALUE_CACHE = new ThreadLocal();
}

/*
 * Three static helpers: capitalizing, null-safe equality and the failure for an unset late
 * property.
 */
package unnamed;

import java.util.Objects;

/** Object and string helpers. */
public class ObjectUtils {
    public static String capitalize(String text) {
        // Needs a non-empty string, or charAt(0) throws; "int" becomes "Int".
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }

    public static boolean areEqual(Object a, Object b) {
        // Two nulls are equal; one null and one value are not.
        return Objects.equals(a, b);
    }

    // A late-set property read before it was set.
    public static void uninitialized(String name) {
        throw new IllegalStateException("Property " + name + " has not been initialized");
    }
}

/*
 * A one-element array holding null also gives null, so null alone does not mean the array was
 * empty.
 */
package unnamed;

/** Array helpers. */
public class ArrayUtils {
    // The only element, or null when there are none or several.
    public static Object singleOrNull(Object[] array) {
        return array.length == 1 ? array[0] : null;
    }
}

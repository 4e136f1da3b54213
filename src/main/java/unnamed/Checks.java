/*
 * A failed check throws unchecked: NullPointerException for a null value, IllegalArgumentException
 * for a false condition, each with the given message.
 */
package unnamed;

/** Argument checks that fail with the caller's message. */
public class Checks {
    public static void checkNotNull(String message, Object value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}

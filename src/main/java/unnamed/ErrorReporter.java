/*
 * Of the two, only throwState throws; throwWith writes to System.err and returns normally.
 */
package unnamed;

/** Reports what the resolver cannot resolve, and throws for states it cannot go on from. */
public class ErrorReporter {
    // Reported, not thrown: the caller goes on with null, which the resolver turns into an error
    // type for the type it could not find.
    public static void throwWith(String message, Object value) {
        // No separator is added between message and value.
        System.err.println(message + value);
    }

    // The message is prefix + value + suffix, as in "Given class kotlin.String is not a read-only collection".
    public static void throwState(Object value, String suffix, String prefix) {
        // The prefix comes first in the message, although it is the last parameter.
        throw new IllegalStateException(prefix + value + suffix);
    }
}

/*
 * Two static helpers that never return normally: each throws at once.
 */
package unnamed;

/** Throws the exceptions that the holders report their misuse with. */
public class ErrorHelper {
    public static final ErrorHelper INSTANCE = new ErrorHelper();

    // An argument the caller should not have passed.
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    // A state the code does not expect, named with the value that caused it.
    public static void failWith(String message, Object value) {
        // No separator is added, so the message must carry its own, as in "Unexpected: " + value.
        throw new IllegalStateException(message + value);
    }
}

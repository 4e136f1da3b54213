/*
 * Builds error types from an ErrorKind and its arguments.
 */
package unnamed;

/** Makes error types. */
public class ErrorTypes {
    public static ErrorTypeRef createErrorType(ErrorKind kind, String... arguments) {
        // UNRESOLVED_JAVA_CLASS with "a.B" gives "Unresolved java class a.B"; too few arguments
        // throws.
        return new ErrorTypeRef(String.format(kind.format, (Object[]) arguments));
    }
}

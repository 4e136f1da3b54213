/*
 * Each kind holds a String.format pattern with one %s, filled in by ErrorTypes.createErrorType.
 */
package unnamed;

/** Why a type is an error type; the format takes the error's arguments. */
public enum ErrorKind {
    UNRESOLVED_JAVA_CLASS("Unresolved java class %s"),
    MISSED_TYPE_ARGUMENT_FOR_TYPE_PARAMETER("Missed type argument for type parameter %s");

    public final String format;

    ErrorKind(String format) {
        this.format = format;
    }
}

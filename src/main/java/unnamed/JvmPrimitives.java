/*
 * Java primitive names mapped to constants, and from there to PrimitiveKind.
 */
package unnamed;

import java.util.Locale;

/** The JVM primitive types other than void, found by their Java name such as "int". */
public enum JvmPrimitives {
    BOOLEAN, CHAR, BYTE, SHORT, INT, LONG, FLOAT, DOUBLE;

    public static JvmPrimitives get(String name) {
        // Locale.ROOT keeps "int" as INT under any default locale; unknown names throw
        // IllegalArgumentException.
        return valueOf(name.toUpperCase(Locale.ROOT));
    }

    public PrimitiveKind getPrimitiveKind() {
        return PrimitiveKind.valueOf(name());
    }
}

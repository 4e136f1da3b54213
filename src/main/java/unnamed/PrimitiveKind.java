/*
 * Kotlin primitive kinds, each with its capitalized type name.
 */
package unnamed;

import java.util.Locale;

/** The primitive built-in types; typeName is the Kotlin name, such as Int. */
public enum PrimitiveKind {
    BOOLEAN, CHAR, BYTE, SHORT, INT, LONG, FLOAT, DOUBLE;

    /**
     * BOOLEAN becomes "boolean", then "Boolean"; Locale.ROOT keeps the lower-casing fixed.
     */
    public final String typeName = ObjectUtils.capitalize(name().toLowerCase(Locale.ROOT));
}

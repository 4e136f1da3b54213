/*
 * A FlexibleType that only changes printing, as in "raw A..B?"; FlexibleType.withAnnotations keeps
 * this class.
 */
package unnamed;

/** The flexible type of a raw Java type; it prints with a "raw " prefix. */
public class RawFlexibleType extends FlexibleType {
    // The int only mirrors the call site's shape; it is not used.
    public RawFlexibleType(PlainType lower, PlainType upper, int unused) {
        super(lower, upper);
    }

    @Override
    public String toString() {
        return "raw " + super.toString();
    }
}

/*
 * Thin constructors for the two type forms; neither checks its input, and TypeChecker.check is the
 * separate check for flexible bounds.
 */
package unnamed;

import java.util.List;

/** Makes simple and flexible types. */
public class TypeFactory {
    public static FlexibleType flexibleType(PlainType lower, PlainType upper) {
        return new FlexibleType(lower, upper);
    }

    public static PlainType simpleType(TypeAttributeSet attributes, TypeCtor constructor, List arguments, boolean nullable) {
        return new PlainType(attributes, constructor, arguments, nullable);
    }
}

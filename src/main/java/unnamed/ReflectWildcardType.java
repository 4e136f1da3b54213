/*
 * Wraps a wildcard argument; getBound turns its one meaningful bound into a ReflectType and keeps
 * the bound's annotations when the wildcard was read as an AnnotatedWildcardType.
 */
package unnamed;

import java.lang.reflect.AnnotatedWildcardType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

/** A wildcard type argument. */
public class ReflectWildcardType extends ReflectType {
    public WildcardType wildcard;

    public ReflectWildcardType(WildcardType wildcard) {
        this.wildcard = wildcard;
    }

    // "? super X" and "? extends X" are bounded by X; "?" and "? extends Object" have no bound.
    public ReflectType getBound() {
        AnnotatedWildcardType annotatedWildcard = annotated instanceof AnnotatedWildcardType ? (AnnotatedWildcardType) annotated : null;
        Type[] lower = wildcard.getLowerBounds();
        if (lower.length > 0) {
            // The lower bound is checked first because reflection reports Object as the upper
            // bound of "? super X", so checking the upper bound first would lose X.
            return of(lower[0], annotatedWildcard != null ? annotatedWildcard.getAnnotatedLowerBounds()[0] : null);
        }
        Type[] upper = wildcard.getUpperBounds();
        // Only a single upper bound other than Object counts; null tells the caller the wildcard
        // has no bound.
        if (upper.length == 1 && upper[0] != Object.class) {
            return of(upper[0], annotatedWildcard != null ? annotatedWildcard.getAnnotatedUpperBounds()[0] : null);
        }
        return null;
    }
}

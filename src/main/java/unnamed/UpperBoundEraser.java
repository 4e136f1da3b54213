/*
 * Follows a chain of type-parameter bounds until it reaches a bound that is not a parameter;
 * attributes are passed along unchanged.
 */
package unnamed;

/** Erases a type parameter to its first upper bound. */
public class UpperBoundEraser {
    // ErasureSupport holds no state (its computeProjection is static), so it is not kept.
    public UpperBoundEraser(ErasureSupport support) {
    }

    // A bound that is itself a type parameter (T extends U) is erased to that parameter's bound.
    public ResolvedType getErasedUpperBound(TypeParam parameter, TypeAttributes attributes) {
        ResolvedType bound = (ResolvedType) parameter.upperBounds.get(0);
        // For a flexible bound the lower side decides, but the whole flexible bound is what gets
        // returned.
        ResolvedType lower = bound instanceof FlexibleType ? ((FlexibleType) bound).lower : bound;
        if (lower instanceof PlainType && ((PlainType) lower).constructor.classifier instanceof TypeParam) {
            // For example, with T extends U and U extends Number, T erases to Number.
            return getErasedUpperBound((TypeParam) ((PlainType) lower).constructor.classifier, attributes);
        }
        return bound;
    }
}

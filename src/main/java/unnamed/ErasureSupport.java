/*
 * Picks the type argument that stands for an erased type parameter: a star projection or the
 * parameter's erased bound.
 */
package unnamed;

/** The argument an erased type parameter gets (raw types, and generic classes named without arguments). */
public class ErasureSupport {
    // The upper bound of a raw type takes stars; any other erased argument is the parameter's erased bound.
    public static ProjectionRef computeProjection(TypeParam parameter, TypeAttributes attributes, UpperBoundEraser eraser, ResolvedType erasedBound) {
        // Both conditions must hold; a raw type in any other flexibility still gets its erased
        // bound.
        if (attributes.isRaw && attributes.flexibility == BoundFlexibility.FLEXIBLE_UPPER_BOUND) {
            return Projections.makeStarProjection(parameter, attributes);
        }
        return new ArgumentProjection(erasedBound);
    }
}

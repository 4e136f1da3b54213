/*
 * Pairs a type with the variance of its use as a type argument, invariant unless given; both
 * fields come from ProjectionRef.
 */
package unnamed;

/** A type argument with a type. */
public class ArgumentProjection extends ProjectionRef {
    public ArgumentProjection(ResolvedType type) {
        this(type, VarianceKind.INVARIANT);
    }

    public ArgumentProjection(ResolvedType type, VarianceKind variance) {
        this.type = type;
        this.variance = variance;
    }
}

/*
 * Pairs a lower and an upper PlainType and keeps them in step: annotation changes apply to both
 * bounds, mentions checks both, and annotations are read from the lower bound.
 */
package unnamed;

/** A Java type seen from Kotlin: anything from the lower bound to the upper bound. */
public class FlexibleType extends BaseType {
    public PlainType lower;
    public PlainType upper;

    public FlexibleType(PlainType lower, PlainType upper) {
        this.lower = lower;
        this.upper = upper;
    }

    @Override
    public AnnotationSet getAnnotations() {
        return lower.getAnnotations();
    }

    @Override
    public ResolvedType withAnnotations(AnnotationSet annotations) {
        PlainType newLower = (PlainType) lower.withAnnotations(annotations);
        PlainType newUpper = (PlainType) upper.withAnnotations(annotations);
        // Checks the runtime class so that a raw flexible type stays raw after new annotations.
        return this instanceof RawFlexibleType ? new RawFlexibleType(newLower, newUpper, 0) : new FlexibleType(newLower, newUpper);
    }

    @Override
    public boolean mentions(TypeCtor target) {
        return lower.mentions(target) || upper.mentions(target);
    }

    // "T..T?" is shortened to "T!".
    @Override
    public String toString() {
        String lowerText = lower.toString();
        String upperText = upper.toString();
        // Lower kotlin.String with upper kotlin.String? prints kotlin.String!; other pairs print
        // as lower..upper.
        return upperText.equals(lowerText + "?") ? lowerText + "!" : lowerText + ".." + upperText;
    }
}

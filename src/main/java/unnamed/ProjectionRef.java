/*
 * Plain fields; a non-null type needs a non-null variance, since toString reads variance.label.
 */
package unnamed;

/** A type argument: a type with its projection variance, or a star projection when type is null. */
public class ProjectionRef {
    public ResolvedType type;
    public VarianceKind variance;

    @Override
    public String toString() {
        return type == null ? "*" : variance.label + type;
    }
}

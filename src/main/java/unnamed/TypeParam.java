/*
 * A type-parameter classifier that starts with exactly one bound and owns a TypeCtor that points
 * back to itself and has no parameters; hasRecursiveBounds compares against that constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

/** A type parameter: its name, declared variance and upper bounds (the first one is used for erasure). */
public class TypeParam extends ClassifierRef {
    public Identifier name;
    public VarianceKind variance;
    public ArrayList upperBounds;

    public TypeParam(String name, VarianceKind variance, ResolvedType bound) {
        this.name = Identifier.identifier(name);
        this.variance = variance;
        // Copied into an ArrayList, which, unlike singletonList, can change size.
        this.upperBounds = new ArrayList(Collections.singletonList(bound));
        this.constructor = new TypeCtor(this, new ArrayList());
    }

    public VarianceKind getVariance() {
        return variance;
    }

    public Identifier getName() {
        return name;
    }

    @Override
    public String toString() {
        return name.name;
    }
}

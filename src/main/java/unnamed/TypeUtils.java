/*
 * Static helpers for converting Java types: they make fresh attributes, swap annotations, detect
 * self-referencing parameter bounds and build argument projections without redundant variance.
 */
package unnamed;

import java.util.Set;

/** Rules on types, attributes and projections. */
public class TypeUtils {
    // Attributes for a type read afresh, neither a flexible bound nor raw. The int is unused.
    public static TypeAttributes toAttributes(UsageKind usage, boolean forAnnotation, Set visited, int unused) {
        // Always inflexible and not raw; TypeAttributes.copy can change either.
        return new TypeAttributes(usage, BoundFlexibility.INFLEXIBLE, false, forAnnotation, visited);
    }

    public static ResolvedType replaceAnnotations(ResolvedType type, AnnotationSet annotations) {
        return type.withAnnotations(annotations);
    }

    // True when a bound mentions the target (the parameter itself when null), as in E : Enum<E>: erasing
    // such a parameter to its bound would never end, so it is starred. visited is not consulted.
    public static boolean hasRecursiveBounds(TypeParam parameter, TypeCtor target, Set visited) {
        for (Object bound : parameter.upperBounds) {
            // For example, for E : Enum<E> with a null target, the bound Enum<E> mentions E's own
            // constructor, so this returns true.
            if (((ResolvedType) bound).mentions(target != null ? target : parameter.constructor)) {
                return true;
            }
        }
        return false;
    }

    // A use-site variance equal to the declared one is dropped: Comparable<? super T> gives Comparable<T>.
    public static ProjectionRef createProjection(ResolvedType type, VarianceKind variance, TypeParam parameter) {
        // A different use-site variance is kept: "? extends T" on Comparable, whose parameter is
        // declared in, stays out.
        return new ArgumentProjection(type, variance == parameter.getVariance() ? VarianceKind.INVARIANT : variance);
    }
}

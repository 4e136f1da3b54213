/*
 * The base of resolved types: each one carries annotations, can be copied with a new set, and can
 * report whether it mentions a constructor.
 */
package unnamed;

/** A Kotlin-style type; it prints itself in Kotlin notation (T? nullable, T! flexible, * star). */
public abstract class ResolvedType {
    public abstract AnnotationSet getAnnotations();

    public abstract ResolvedType withAnnotations(AnnotationSet annotations);

    // Whether the type or one of its arguments has this constructor.
    public abstract boolean mentions(TypeCtor constructor);
}

package unnamed;

/** The annotations on a type, iterated as AnnotationRefs. */
public interface AnnotationSet extends Iterable {
}

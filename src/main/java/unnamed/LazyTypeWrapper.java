/*
 * Stands in for a type held in a lazy value made by Storage; every method forwards to that type,
 * forcing it on the first call.
 */
package unnamed;

/** A type computed on first use. */
public class LazyTypeWrapper extends ResolvedType {
    public LazyValue value;

    public LazyTypeWrapper(Storage storage, ErasedBoundThunk thunk) {
        value = storage.lazy(thunk);
    }

    public ResolvedType get() {
        // Forces the thunk the first time; later calls return the same type.
        return (ResolvedType) value.getValue();
    }

    @Override
    public AnnotationSet getAnnotations() {
        return get().getAnnotations();
    }

    @Override
    public ResolvedType withAnnotations(AnnotationSet annotations) {
        return get().withAnnotations(annotations);
    }

    @Override
    public boolean mentions(TypeCtor constructor) {
        return get().mentions(constructor);
    }

    @Override
    public String toString() {
        return get().toString();
    }
}

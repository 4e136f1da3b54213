/*
 * Two create overloads; the second is also given the extras of the request.
 */
package unnamed;

/** Makes the view models that a store does not hold yet. The caller hands it in. */
public interface ModelFactory {
    ViewModelInstance create(Class modelClass);

    ViewModelInstance create(Class modelClass, ExtrasBase extras);
}

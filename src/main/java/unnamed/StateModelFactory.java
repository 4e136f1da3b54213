/*
 * Builds models by reflection from their declared no-argument constructor; the extras form ignores
 * the extras and calls the plain form. lifecycle and registry are public fields for the store to
 * read.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * Makes models through their no-argument constructor. A store reattaches its cached models to
 * registry while lifecycle is set.
 */
public class StateModelFactory implements ModelFactory {
    public Lifecycle lifecycle;
    public StateRegistry registry;

    @Override
    public ViewModelInstance create(Class modelClass) {
        try {
            // A missing, inaccessible or throwing constructor fails as a
            // ReflectiveOperationException.
            return (ViewModelInstance) modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // The failure is rethrown unchecked, with the class named and the cause kept.
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }

    @Override
    public ViewModelInstance create(Class modelClass, ExtrasBase extras) {
        return create(modelClass);
    }
}

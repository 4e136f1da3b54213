/*
 * attach adds the model to the registry's attached set and reads only the model and the registry.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

/** Attaches models to a saved-state registry. */
public class StateHandleBinder {
    // The registry is a set, so a model reattached on every get is recorded once.
    public static void attach(ViewModelInstance model, StateRegistry registry, Lifecycle lifecycle) {
        registry.attached.add(model);
    }
}

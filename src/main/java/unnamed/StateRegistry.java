/*
 * StateHandleBinder.attach adds to this set, and model equality decides what counts as a repeat.
 */
package unnamed;

import java.util.LinkedHashSet;

/** The models attached to saved state, each once, in attach order. */
public class StateRegistry {
    public LinkedHashSet attached = new LinkedHashSet();
}

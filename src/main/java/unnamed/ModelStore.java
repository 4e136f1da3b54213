/*
 * An insertion-ordered map from keys to the models the store holds.
 */
package unnamed;

import java.util.LinkedHashMap;

/** The view models kept for one owner, by key. */
public class ModelStore {
    public LinkedHashMap map = new LinkedHashMap();
}

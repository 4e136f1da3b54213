/*
 * A keyed bag of extras in insertion order, extended by EmptyExtras and MutableExtras.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The extras handed to a factory when it makes a model, by key. */
public class ExtrasBase {
    public Map map = new LinkedHashMap();
}

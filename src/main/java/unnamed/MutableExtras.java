/*
 * A shallow copy: keys go into a new map in the same order, but the values are shared.
 */
package unnamed;

import java.util.LinkedHashMap;

/** A copy of other extras that keys can be added to, leaving the original as it was. */
public class MutableExtras extends ExtrasBase {
    public MutableExtras(ExtrasBase initial) {
        this.map = new LinkedHashMap(initial.map);
    }
}

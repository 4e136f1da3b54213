/*
 * A presizing hint: any iterable that is not a Collection counts as 10 whatever its length, so the
 * hint bounds nothing.
 */
package unnamed;

import java.util.Collection;

/** Capacity hints. */
public class CollectionSizes {
    // The size of a collection, or 10 for an iterable of unknown size.
    public static int sizeOf(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}

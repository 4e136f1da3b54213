/*
 * Small list helpers that always build new lists and never change their inputs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Collection helpers. */
public class CollectionUtils {
    public static Object lastOrNull(List list) {
        // Null both for an empty list and for a list whose last element is null.
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public static IndexedIterable withIndex(Iterable items) {
        return new IndexedIterable(items);
    }

    // A new list of the items followed by the element.
    public static ArrayList plus(Iterable items, Object element) {
        // A fresh list, so the caller's items are left as they were.
        ArrayList list = new ArrayList();
        for (Object item : items) {
            list.add(item);
        }
        list.add(element);
        return list;
    }

    public static List toList(Collection items) {
        // A copy taken now; later changes to items do not reach it.
        return new ArrayList(items);
    }
}

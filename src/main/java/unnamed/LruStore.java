/*
 * A size-bounded map where both get and put lock the store, and put evicts by access order through
 * removeEldestEntry.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A cache that keeps at most maxSize entries and drops the least recently used one past that. */
public class LruStore {
    public int maxSize;
    public LinkedHashMap map;

    public LruStore(int maxSize) {
        this.maxSize = maxSize;
        // Access order: a get moves the entry to the end, so the eldest is the least recently used.
        this.map = new LinkedHashMap(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry eldest) {
                // Checked after each put: with maxSize 2, putting a, b, then c drops a, unless a
                // was read after b went in.
                return size() > LruStore.this.maxSize;
            }
        };
    }

    public synchronized Object get(Object key) {
        return map.get(key);
    }

    public synchronized Object put(Object key, Object value) {
        return map.put(key, value);
    }
}

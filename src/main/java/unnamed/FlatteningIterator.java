/*
 * Chains the iterables that sources yields, skipping empty ones: [[1], [], [2, 3]] gives 1, 2, 3.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;

/** Iterates the items of each Iterable that sources yields, one after another. */
public class FlatteningIterator implements Iterator {
    public Iterator sources;
    public Iterator current = Collections.emptyIterator();

    public FlatteningIterator(Iterator sources) {
        this.sources = sources;
    }

    @Override
    public boolean hasNext() {
        // Loops, so runs of empty iterables are skipped.
        while (!current.hasNext()) {
            if (!sources.hasNext()) {
                return false;
            }
            current = ((Iterable) sources.next()).iterator();
        }
        return true;
    }

    @Override
    public Object next() {
        // Moves past empty iterables first; once all are used up, current.next() throws
        // NoSuchElementException.
        hasNext();
        return current.next();
    }
}

/*
 * Each call to iterator makes a new IndexingIterator, so numbering restarts at 0.
 */
package unnamed;

import java.util.Iterator;

/** Iterates the items of a source with their index. */
public class IndexedIterable implements Iterable {
    public Iterable source;

    public IndexedIterable(Iterable source) {
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        return new IndexingIterator(source.iterator());
    }
}

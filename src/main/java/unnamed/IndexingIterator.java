/*
 * Forwards hasNext to the source and wraps each next item with a running count.
 */
package unnamed;

import java.util.Iterator;

/** Yields IndexedEntry items counting from 0. */
public class IndexingIterator implements Iterator {
    public Iterator source;
    public int index;

    public IndexingIterator(Iterator source) {
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        // Post-increment: the first item gets 0, the next 1.
        return new IndexedEntry(index++, source.next());
    }
}

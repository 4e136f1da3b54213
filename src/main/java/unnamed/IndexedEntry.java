/*
 * A pair of plain fields made by IndexingIterator, index first.
 */
package unnamed;

/** An item and its index. */
public class IndexedEntry {
    public int index;
    public Object item;

    public IndexedEntry(int index, Object item) {
        this.index = index;
        this.item = item;
    }
}

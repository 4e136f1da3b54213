/*
 * Prints as from..to, so the four bytes 10 through 13 print as 10..13 and cover to - from + 1
 * bytes.
 */
package unnamed;

/** A range of bytes, from and to both included. */
public class ByteRange {
    public int from;
    public int to;

    public ByteRange(int from, int to) {
        this.from = from;
        this.to = to;
    }

    @Override
    public String toString() {
        return from + ".." + to;
    }
}

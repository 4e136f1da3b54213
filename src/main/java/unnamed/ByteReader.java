/*
 * Reads forward only; nothing moves position back.
 */
package unnamed;

/** Bytes with a read position. */
public class ByteReader {
    public byte[] data;
    public int position;

    public ByteReader(byte[] data) {
        this.data = data;
    }

    public int bytesLeft() {
        return data.length - position;
    }

    // Copies the next length bytes into target and moves past them.
    public void readBytes(byte[] target, int offset, int length) {
        // When fewer than length bytes are left, arraycopy throws IndexOutOfBoundsException before
        // position moves.
        System.arraycopy(data, position, target, offset, length);
        position += length;
    }
}

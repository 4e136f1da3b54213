/*
 * Wraps an input stream so that header parsers can read ahead from a mark and reset back to it.
 * The buffer comes from a BytePool and grows, up to markLimit, only while a mark is live; without
 * a mark, or once reading passes markLimit, the buffered bytes are dropped and the buffer is
 * refilled from the start. release gives the buffer back to the pool and must come last.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** A buffered stream over a pooled buffer that keeps the bytes from the mark on, up to markLimit of them. */
public class BufferedImageStream extends FilterInputStream {
    public byte[] buffer;
    public int markLimit;
    public int count;
    public int pos;
    /**
     * -1 means no mark; reset then fails.
     */
    public int markPos = -1;
    public BytePool pool;

    public BufferedImageStream(InputStream in, BytePool pool) {
        super(in);
        this.pool = pool;
        this.buffer = (byte[]) pool.get(ArrayPool.STANDARD_BUFFER_SIZE_BYTES, byte[].class);
    }

    // Once the buffer is read out: makes room and reads more; the count read, -1 at the end.
    private int fill() throws IOException {
        // Example: mark(10) at pos 0, then reading to pos 12 drops the mark, since 12 - 0 >= 10.
        if (markPos < 0 || pos - markPos >= markLimit) {
            // No mark, or read past its limit: the mark is dropped.
            markPos = -1;
            pos = count = 0;
        } else if (markPos > 0) {
            // Bytes before the mark are not read again.
            System.arraycopy(buffer, markPos, buffer, 0, count - markPos);
            // Example: markPos 5, count 20 and pos 20 move 15 bytes to the front, leaving count
            // and pos 15 and markPos 0.
            pos = count -= markPos;
            markPos = 0;
        } else if (count == buffer.length) {
            // A full buffer with a live mark grows.
            byte[] larger = (byte[]) pool.get(Math.min(markLimit, count * 2), byte[].class);
            System.arraycopy(buffer, 0, larger, 0, count);
            pool.put(buffer);
            buffer = larger;
        }
        // Reads into the free tail after count; n can be -1 at the end, and then count is left as
        // it was.
        int n = in.read(buffer, count, buffer.length - count);
        if (n > 0) {
            count += n;
        }
        return n;
    }

    public synchronized int read() throws IOException {
        // The mask turns a byte into 0..255, so -1 is returned only at the end of the stream.
        return pos < count || fill() > 0 ? buffer[pos++] & 0xFF : -1;
    }

    public synchronized int read(byte[] b, int off, int len) throws IOException {
        if (pos >= count && fill() <= 0) {
            return -1;
        }
        // Copies only what is buffered, so a call may return fewer than len bytes without reaching
        // the end.
        len = Math.min(len, count - pos);
        System.arraycopy(buffer, pos, b, off, len);
        pos += len;
        return len;
    }

    // Skips within the buffer, so a reset can go back over the skipped bytes.
    public synchronized long skip(long n) throws IOException {
        // A zero or negative n skips nothing.
        if (n <= 0 || pos >= count && fill() <= 0) {
            return 0;
        }
        n = Math.min(n, count - pos);
        pos += n;
        return n;
    }

    public boolean markSupported() {
        return true;
    }

    public synchronized void mark(int limit) {
        markLimit = limit;
        markPos = pos;
    }

    // Declares no IOException: a dropped mark fails unchecked.
    public synchronized void reset() {
        if (markPos < 0) {
            ErrorHelper.failWith("Mark has been invalidated, markLimit: ", markLimit);
        }
        pos = markPos;
    }

    // Gives the buffer back; the stream is not read afterwards.
    public synchronized void release() {
        // Any read after this dereferences a null buffer and throws.
        pool.put(buffer);
        buffer = null;
    }
}

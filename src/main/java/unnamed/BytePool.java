/*
 * Passes every ArrayPool call to one LruArrayPool, so a buffer given back by one stream can be
 * handed to the next one that asks.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;

/** The pool that buffers are taken from and given back to: Glide's LruArrayPool, held since that class is final. */
public class BytePool implements ArrayPool {
    public LruArrayPool arrays = new LruArrayPool();

    public void put(Object array, Class type) {
        arrays.put(array, type);
    }

    public void put(Object array) {
        arrays.put(array);
    }

    public Object get(int size, Class type) {
        // The returned array can be longer than size; BufferedImageStream reads its length rather
        // than assuming size.
        return arrays.get(size, type);
    }

    public Object getExact(int size, Class type) {
        return arrays.getExact(size, type);
    }

    public void clearMemory() {
        arrays.clearMemory();
    }

    public void trimMemory(int level) {
        arrays.trimMemory(level);
    }
}

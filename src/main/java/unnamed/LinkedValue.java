/*
 * Its callback methods only store what they are given; kind and flag are kept but not read here.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A node whose kind picks its role: a value in a toString list (value, next), or the callback
 * that an HTTP fetch tells its outcome to.
 */
public class LinkedValue {
    public int kind;
    public boolean flag;
    public Object value;
    public Object next;
    // What the fetch told: the body's bytes and its length, a failure, or a cancellation.
    public byte[] response;
    public int length;
    public Throwable failure;
    public boolean cancelled;

    public LinkedValue(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public void deliverResponse(InputStream stream, int length) throws IOException {
        // Reads the stream to its end and leaves it open; the length is stored as given, not
        // checked against the bytes read.
        this.response = stream.readAllBytes();
        this.length = length;
    }

    public void onFailure(Throwable throwable) {
        this.failure = throwable;
    }

    public void onCancellation() {
        this.cancelled = true;
    }
}

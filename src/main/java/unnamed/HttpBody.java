/*
 * Holds a response body's stream and length. The same stream is returned on each call, so its
 * bytes can be read only once, and close closes it.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/** The body of an HTTP response: its bytes as a stream and their length, -1 when unknown. */
public class HttpBody implements Closeable {
    public InputStream stream;
    public long contentLength;

    public HttpBody(InputStream stream, long contentLength) {
        this.stream = stream;
        this.contentLength = contentLength;
    }

    public long contentLength() {
        return contentLength;
    }

    public InputStream byteStream() {
        return stream;
    }

    @Override
    public void close() {
        try {
            // An IOException is rethrown unchecked, so close declares none.
            stream.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

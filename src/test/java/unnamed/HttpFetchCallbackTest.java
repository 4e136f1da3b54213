/*
 * Drives the fetch callback with hand-built calls and responses, then checks what reaches the
 * LinkedValue callback and the FetchState. Every response body counts its closes in the shared
 * closed field, so the tests can check that bodies are closed on success and on failure. JUnit
 * builds a fresh instance per test, so state, callback and closed start anew each time.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpFetchCallbackTest {
    FetchState state = new FetchState();
    LinkedValue callback = new LinkedValue(0, false);
    ObjectHolder fetch = new ObjectHolder(state, new NetworkFetcher(), callback, 0);
    int closed;

    /**
     * The body's close only increments closed, so a test can count how many bodies the fetch
     * closed.
     */
    HttpResponse response(int code, byte[] bytes) {
        HttpBody body = new HttpBody(new ByteArrayInputStream(bytes) {
            @Override
            public void close() {
                closed++;
            }
        }, bytes.length);
        return new HttpResponse(code, "msg", body);
    }

    @Test
    public void deliversTheBodyAndItsRange() {
        // Robolectric's clock is set so the response time stored in state can be compared with
        // elapsedRealtime.
        SystemClock.setCurrentTimeMillis(5000);
        fetch.onResponse(new HttpCall(), response(200, new byte[] {1, 2}));
        assertArrayEquals(new byte[] {1, 2}, callback.response);
        assertEquals(2, callback.length);
        assertEquals(SystemClock.elapsedRealtime(), state.responseTimeMs);
        assertEquals(0, state.statusFlags);
        // A 206 response whose content-range is "bytes 10-19/100" yields the range 10..19 and sets
        // statusFlags to 8, where the 200 response left it at 0.
        HttpResponse partial = response(206, new byte[10]);
        partial.headers.put("content-range", "bytes 10-19/100");
        fetch.onResponse(new HttpCall(), partial);
        assertEquals("10..19", state.contentRange.toString());
        assertEquals(8, state.statusFlags);
        // Both the full body and the partial body were closed once each.
        assertEquals(2, closed);
    }

    @Test
    public void failuresAndCancellationsReachTheCallback() {
        // A 500 is reported as a failure whose message quotes the response and whose cause is a
        // StackMarker, and its body is still closed.
        fetch.onResponse(new HttpCall(), response(500, new byte[0]));
        assertEquals("Unexpected HTTP code Response{code=500, message=msg}", callback.failure.getMessage());
        assertTrue(callback.failure.getCause() instanceof StackMarker);
        assertEquals(1, closed);
        fetch.onResponse(new HttpCall(), new HttpResponse(200, "OK", null));
        assertEquals("Response body null: Response{code=200, message=OK}", callback.failure.getMessage());
        HttpCall cancelled = new HttpCall();
        cancelled.canceled = true;
        IOException e = new IOException("reset");
        // A failure on a cancelled call is reported as a cancellation, while the same exception on
        // a live call reaches the callback as the same object.
        fetch.onFailure(cancelled, e);
        assertTrue(callback.cancelled);
        fetch.onFailure(new HttpCall(), e);
        assertSame(e, callback.failure);
        // A range with "*" in place of a byte span parses to null.
        assertNull(SharedKey.parseContentRange("bytes */100"));
    }
}

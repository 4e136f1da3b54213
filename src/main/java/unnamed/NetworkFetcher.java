/*
 * One static step of a fetch: it decides which callback method a failed call reaches, checking the
 * call's canceled flag first.
 */
package unnamed;

/** Fetches over HTTP and tells the outcome to a callback. */
public class NetworkFetcher {
    // A cancelled call is told as a cancellation, so its failure is not reported as an error.
    public static void handleFailure(NetworkFetcher fetcher, HttpCall call, Throwable e, LinkedValue callback) {
        if (call.isCanceled()) {
            callback.onCancellation();
        } else {
            callback.onFailure(e);
        }
    }
}

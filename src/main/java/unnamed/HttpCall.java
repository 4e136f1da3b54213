/*
 * Holds one flag, canceled, which NetworkFetcher reads to tell a cancellation from a failure.
 */
package unnamed;

/** An HTTP call, as the client hands it to its callback. */
public class HttpCall {
    // The client sets it when the call is cancelled.
    public boolean canceled;

    public boolean isCanceled() {
        return canceled;
    }
}

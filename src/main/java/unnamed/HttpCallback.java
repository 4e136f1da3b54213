/*
 * Two outcomes of a call: a response, or an IOException together with the call.
 */
package unnamed;

import java.io.IOException;

/** What an HTTP call tells when it ends. */
public interface HttpCallback {
    void onResponse(HttpCall call, HttpResponse response);

    void onFailure(HttpCall call, IOException e);
}

/*
 * Status, message, headers and body of a response; isSuccessful is true only for codes 200 to 299.
 */
package unnamed;

import java.util.TreeMap;

/** An HTTP response, as the client hands it to its callback. */
public class HttpResponse {
    public int code;
    public String message;
    // Header names are matched without regard to case.
    public TreeMap<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    public HttpBody body;

    public HttpResponse(int code, String message, HttpBody body) {
        this.code = code;
        this.message = message;
        this.body = body;
    }

    public boolean isSuccessful() {
        // Both ends are inclusive: 204 is successful, 304 is not.
        return code >= 200 && code <= 299;
    }

    @Override
    public String toString() {
        // Headers and body are left out.
        return "Response{code=" + code + ", message=" + message + "}";
    }
}

/*
 * Closes a resource while another throwable is already being thrown.
 */
package unnamed;

import java.io.Closeable;

/** Closes what a failed block opened. */
public class Closeables {
    // A failure to close is added to the throwable already on its way, not thrown over it.
    public static void closeFinally(Closeable closeable, Throwable cause) {
        try {
            closeable.close();
        } catch (Throwable e) {
            // A null cause makes this line throw NullPointerException, and a close failure that is
            // the cause itself makes addSuppressed throw IllegalArgumentException.
            cause.addSuppressed(e);
        }
    }
}

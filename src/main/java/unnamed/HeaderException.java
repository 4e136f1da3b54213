/*
 * A checked exception, so callers of hasMultiPicture must handle it.
 */
package unnamed;

/** A JPEG ended inside its header, before its image data, so the header question has no answer. */
public class HeaderException extends Exception {
    public HeaderException(String message) {
        super(message);
    }
}

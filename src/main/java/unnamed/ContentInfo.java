/*
 * Describes content an input method commits by its URI, clip description and link, with calls to
 * request permission for it and to get the underlying info object.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

/** Content committed by an input method. */
public interface ContentInfo {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    void requestPermission();

    Object getInputContentInfo();
}

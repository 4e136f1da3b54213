/*
 * Checks under Robolectric that an ObjectHolder used as ContentInfo returns the very objects it
 * was given, by identity, and has no input content info.
 */
package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.ClipDescription;
import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentInfoTest {
    @Test
    public void givesBackWhatWasCommitted() {
        Uri content = Uri.parse("content://images/1");
        Uri link = Uri.parse("https://example.org/1");
        ClipDescription description = new ClipDescription("image", new String[] {"image/png"});
        ContentInfo info = new ObjectHolder(content, description, link, 0);
        // Called before the getters, which must still return the same objects afterwards.
        info.requestPermission();
        assertSame(content, info.getContentUri());
        assertSame(description, info.getDescription());
        assertSame(link, info.getLinkUri());
        // No InputContentInfo was passed in, so this is null.
        assertNull(info.getInputContentInfo());
    }
}

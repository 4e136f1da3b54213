/*
 * Checks that creating a controller again puts a new LoudnessCodecController in link, and that
 * unregistering a codec that was never registered leaves that controller in place and the HashSet
 * in value empty.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaCodec;

@RunWith(RobolectricTestRunner.class)
public class LoudnessControllerTest {
    @Test
    public void aNewControllerReplacesTheOldOne() throws Exception {
        ObjectHolder holder = new ObjectHolder();
        holder.createController(1);
        LoudnessCodecController first = (LoudnessCodecController) holder.link;
        assertNotNull(first);
        holder.createController(2);
        assertNotSame(first, holder.link);
        Object second = holder.link;
        // Robolectric can create a decoder only for a MIME type first registered with the shadow,
        // and this codec's lambda does no processing.
        ShadowMediaCodec.addDecoder("audio/mp4a-latm", new ShadowMediaCodec.CodecConfig(64, 64, (in, out) -> {}));
        holder.unregisterMediaCodec(MediaCodec.createDecoderByType("audio/mp4a-latm"));
        assertSame(second, holder.link);
        assertTrue(((java.util.HashSet) holder.value).isEmpty());
    }
}

/*
 * The listener that LoudnessCompat hands to LoudnessCodecController.create; the platform calls it
 * with a codec and that codec's loudness parameters.
 */
package unnamed;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.os.Bundle;

/** Receives the loudness parameters of the codecs that a holder's controller tracks. */
public class LoudnessCallback implements LoudnessCodecController.OnLoudnessCodecUpdateListener {
    public ObjectHolder holder;

    public LoudnessCallback(ObjectHolder holder) {
        this.holder = holder;
    }

    // The platform's parameters go back to the codec as they are.
    @Override
    public Bundle onLoudnessCodecUpdate(MediaCodec mediaCodec, Bundle codecValues) {
        return codecValues;
    }
}

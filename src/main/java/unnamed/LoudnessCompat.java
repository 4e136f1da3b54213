/*
 * Builds the platform loudness controller for an audio session id, with a LoudnessCallback as its
 * listener.
 */
package unnamed;

import android.media.LoudnessCodecController;

/** Creates the platform's loudness controller for an audio session. */
public class LoudnessCompat {
    // Updates run on the thread that reports them, as the controller's executor.
    public static LoudnessCodecController createController(int audioSessionId, LoudnessCallback callback) {
        return LoudnessCodecController.create(audioSessionId, Runnable::run, callback);
    }
}

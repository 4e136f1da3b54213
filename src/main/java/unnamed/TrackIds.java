/*
 * Counts track ids upward; checkInitialized throws until generateNewId has been called once.
 */
package unnamed;

/** Hands out the ids of the tracks of one stream. */
public class TrackIds {
    public int nextId;
    // -1 until the first generateNewId.
    public int trackId = -1;

    public void generateNewId() {
        // Post-increment: the first call sets trackId to 0 and leaves nextId at 1.
        trackId = nextId++;
    }

    public void checkInitialized() {
        if (trackId == -1) {
            throw new IllegalStateException("generateNewId() must be called before the track id is read");
        }
    }
}

/*
 * One method: track returns the TrackSink for a track id and type.
 */
package unnamed;

/** Where an extractor writes its tracks. The caller hands it in. */
public interface ExtractorSink {
    TrackSink track(int id, int type);
}

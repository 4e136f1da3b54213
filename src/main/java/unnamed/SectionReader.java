/*
 * init supplies the timestamp shifter, the output sink and the track ids; consume then receives
 * each section's bytes.
 */
package unnamed;

/** Takes the sections of one stream and writes them to a track. */
public interface SectionReader {
    void init(TimestampShifter shifter, ExtractorSink output, TrackIds trackIds);

    void consume(ByteReader data);
}

/*
 * An interface only; the implementer decides what is done with the format, the sample bytes and
 * the metadata.
 */
package unnamed;

/** One track's output: its format, then each sample's bytes and metadata. */
public interface TrackSink {
    void format(TrackFormat format);

    // Takes size bytes from data.
    void sampleData(int size, ByteReader data);

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}

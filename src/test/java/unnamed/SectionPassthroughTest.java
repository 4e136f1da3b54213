/*
 * Feeds byte sections to a reader built for the "Application/X-SCTE35" type and records what it
 * writes to a TrackSink. init wires the reader to a shared TimestampShifter and to a TrackIds
 * whose next id is 7, and the reader writes one format right away. Each consume then writes the
 * section's bytes and a sample line whose time comes from the shifter. The tests set the shifter's
 * fields directly to decide whether a time is known and which offset applies.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SectionPassthroughTest {
    // Records what the reader writes, as "format ..." and "sample ..." lines.
    List written = new ArrayList();
    int trackId;
    TimestampShifter shifter = new TimestampShifter();
    /**
     * The mixed-case type given here comes out lower-case as the sample type of the written
     * format.
     */
    ObjectHolder reader = new ObjectHolder("Application/X-SCTE35", 14);

    @Before
    public void init() {
        TrackSink sink = new TrackSink() {
            public void format(TrackFormat format) {
                written.add("format " + format.containerMimeType + " " + format.sampleMimeType + " " + format.subsampleOffsetUs);
            }

            public void sampleData(int size, ByteReader data) {
                byte[] bytes = new byte[size];
                data.readBytes(bytes, 0, size);
                written.add(bytes);
            }

            // Only time, flags and size are recorded; offset and crypto data are ignored.
            public void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) {
                written.add("sample " + timeUs + " " + flags + " " + size);
            }
        };
        TrackIds ids = new TrackIds();
        ids.nextId = 7;
        // The track factory keeps the id it is given, so the test can check that the reader took
        // it from ids.
        reader.init(shifter, (id, type) -> {
            trackId = id;
            return sink;
        }, ids);
    }

    @Test
    public void writesEachSectionAsOneSample() {
        assertEquals(7, trackId);
        assertEquals(List.of("format video/mp2t application/x-scte35 0"), written);
        // With offset 0 and first sample timestamp 500, the first section is stamped 500, and each
        // sample carries flags 1 and its byte count.
        shifter.offsetUs = 0;
        shifter.firstSampleTimestampUs = 500;
        reader.consume(new ByteReader(new byte[] {1, 2, 3}));
        assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) written.get(1));
        assertEquals("sample 500 1 3", written.get(2));
        // Once lastUnadjustedUs is 1000, the next sample is stamped 1000; it is entry 4, after the
        // format, the first bytes, the first sample line and the second bytes.
        shifter.lastUnadjustedUs = 1000;
        reader.consume(new ByteReader(new byte[] {4}));
        assertEquals("sample 1000 1 1", written.get(4));
    }

    @Test
    public void nothingIsWrittenWhileATimeIsUnset() {
        // With the shifter at its defaults nothing is written, nor with only lastUnadjustedUs set,
        // nor with an offset while lastUnadjustedUs is -9223372036854775807.
        reader.consume(new ByteReader(new byte[] {1}));
        shifter.lastUnadjustedUs = 1000;
        reader.consume(new ByteReader(new byte[] {1}));
        shifter.offsetUs = 5;
        shifter.lastUnadjustedUs = -9223372036854775807L;
        reader.consume(new ByteReader(new byte[] {1}));
        // Only the format written by init remains.
        assertEquals(1, written.size());
    }

    @Test
    public void aNewOffsetSendsANewFormatBeforeTheSample() {
        // An offset of 20 added to 1000 stamps the sample 1020, and the changed offset first
        // brings a new format with subsampleOffsetUs 20.
        shifter.lastUnadjustedUs = 1000;
        shifter.offsetUs = 20;
        reader.consume(new ByteReader(new byte[] {1}));
        reader.consume(new ByteReader(new byte[] {2}));
        assertEquals("format video/mp2t application/x-scte35 20", written.get(1));
        assertEquals("sample 1020 1 1", written.get(3));
        // Six entries: the init format, the new format, then bytes and sample for each section, so
        // the second section brings no further format.
        assertEquals(6, written.size());
    }
}

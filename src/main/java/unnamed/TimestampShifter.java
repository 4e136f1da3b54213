/*
 * Holds an extractor's timing values, which start unset; firstSampleUs returns the stored value
 * unchanged, so a caller must check for the unset marker.
 */
package unnamed;

/**
 * The times a stream's extractor reads, set by it as it reads them. Long.MIN_VALUE + 1 marks a
 * time that is not set yet.
 */
public class TimestampShifter {
    public long lastUnadjustedUs = -9223372036854775807L;
    public long offsetUs = -9223372036854775807L;
    public long firstSampleTimestampUs = -9223372036854775807L;

    // The first sample's time, unset when there is none.
    public long firstSampleUs() {
        return firstSampleTimestampUs;
    }
}

/*
 * Plain fields that a fetch fills: response time, content range and status flags.
 */
package unnamed;

/** What a fetch learned from its response. */
public class FetchState {
    public long responseTimeMs;
    public ByteRange contentRange;
    // 8 marks partial content.
    public int statusFlags;
}

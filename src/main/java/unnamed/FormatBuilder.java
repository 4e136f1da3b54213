/*
 * Mutable fields for the container type, sample type and subsample offset.
 */
package unnamed;

/** The values of a track format while they are being set. */
public class FormatBuilder {
    public String containerMimeType;
    public String sampleMimeType;
    public long subsampleOffsetUs;
}

/*
 * Keeps three format values copied from a FormatBuilder; buildUpon copies them back into a fresh
 * builder, so a changed format is made by editing that builder and building again, and the
 * original stays as it is.
 */
package unnamed;

/** The format of a track, fixed once built. */
public class TrackFormat {
    public final String containerMimeType;
    public final String sampleMimeType;
    public final long subsampleOffsetUs;

    public TrackFormat(FormatBuilder builder) {
        this.containerMimeType = builder.containerMimeType;
        this.sampleMimeType = builder.sampleMimeType;
        this.subsampleOffsetUs = builder.subsampleOffsetUs;
    }

    // A builder holding these values, to make a changed copy.
    public FormatBuilder buildUpon() {
        FormatBuilder builder = new FormatBuilder();
        builder.containerMimeType = containerMimeType;
        builder.sampleMimeType = sampleMimeType;
        builder.subsampleOffsetUs = subsampleOffsetUs;
        return builder;
    }
}

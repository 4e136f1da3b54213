/*
 * With start 0 and end 2000000, the cue shows at 1000000us but not at 2000000us.
 */
package unnamed;

/** A cue and the times it shows from (included) and to (excluded). */
public class CueEntry {
    public TextCue cue;
    public long startTimeUs;
    public long endTimeUs;

    public CueEntry(TextCue cue, long startTimeUs, long endTimeUs) {
        this.cue = cue;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }
}

/*
 * Compares two CueEntry objects by startTimeUs, earlier first; compare reads only the start times,
 * not kind.
 */
package unnamed;

import java.util.Comparator;

/** A comparator whose kind picks the order. Kind 15, the one used here, orders cue entries by start time. */
public class SortComparator implements Comparator {
    public int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        // Long.compare avoids the overflow that subtracting two longs could cause.
        return Long.compare(((CueEntry) first).startTimeUs, ((CueEntry) second).startTimeUs);
    }
}

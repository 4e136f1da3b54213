/*
 * Event times are reached by index, from zero to one less than getEventTimeCount.
 */
package unnamed;

import java.util.List;

/** Cues that change at known event times. */
public interface CueTimeline {
    List getCues(long timeUs);

    int getEventTimeCount();

    long getEventTime(int index);

    int getNextEventTimeIndex(long timeUs);
}

/*
 * Tests a cue timeline built from three entries: which cues show at a given time, how unset lines
 * are numbered, and how event times are listed and searched.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CueTimelineTest {
    static CueEntry entry(String text, float line, long start, long end) {
        // Only the text, line, start and end vary; position 0.5, position anchor 1 and size 1 are
        // the same for every cue.
        TextCue cue = new TextCue(text, null, null, null, line, 0, 0, 0.5f, 1, 0, 0f, 1f, 0f, false, 0, 0, 0f, 0);
        return new CueEntry(cue, start, end);
    }

    static List texts(List cues) {
        List texts = new ArrayList();
        for (Object cue : cues) {
            texts.add(((TextCue) cue).text + "@" + ((TextCue) cue).line);
        }
        return texts;
    }

    /**
     * The entries are given out of start order, (20,60), (10,40) and (0,50), so the timeline must
     * order them itself.
     */
    ArrayList entries = new ArrayList(List.of(entry("late", -Float.MAX_VALUE, 20, 60), entry("placed", 3f, 10, 40),
            entry("early", -Float.MAX_VALUE, 0, 50)));
    ObjectHolder timeline = new ObjectHolder(entries);

    @Test
    public void givesTheCuesShowingAtATime() {
        List cues = timeline.getCues(30);
        // At 30 all three cues show: the placed cue comes first, and the unset lines get -1 and -2
        // by start time, early before late.
        assertEquals(List.of("placed@3.0", "early@-1.0", "late@-2.0"), texts(cues));
        // A cue whose line is set comes back as the same object.
        assertSame(((CueEntry) entries.get(1)).cue, cues.get(0));
        // Every start and end time counts once, and none of them coincide here.
        assertEquals(6, timeline.getEventTimeCount());
        assertEquals(List.of(0L, 10L, 20L, 40L, 50L, 60L), List.of(timeline.getEventTime(0), timeline.getEventTime(1),
                timeline.getEventTime(2), timeline.getEventTime(3), timeline.getEventTime(4), timeline.getEventTime(5)));
    }

    @Test
    public void endTimesAreExclusiveAndEventIndexesBounded() {
        // At 40 the placed cue has ended, so end times are exclusive.
        assertEquals(List.of("early@-1.0", "late@-2.0"), texts(timeline.getCues(40)));
        // At 50 early ends as well, and late, now alone, is numbered -1.
        assertEquals(List.of("late@-1.0"), texts(timeline.getCues(50)));
        assertEquals(List.of(), timeline.getCues(60));
        // 10 is event 1, so the next event strictly after it is index 2.
        assertEquals(2, timeline.getNextEventTimeIndex(10));
        // -1 comes before every event, giving 0; 60 is the last event, so -1 means there is none.
        assertEquals(0, timeline.getNextEventTimeIndex(-1));
        assertEquals(-1, timeline.getNextEventTimeIndex(60));
        // Indexes outside 0..5 throw IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> timeline.getEventTime(6));
        assertThrows(IllegalArgumentException.class, () -> timeline.getEventTime(-1));
    }
}

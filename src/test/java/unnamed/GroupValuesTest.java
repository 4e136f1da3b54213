/*
 * Checks that the list of group values from a found match holds the whole match first and then
 * each group in order, and that a second call returns the same list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

public class GroupValuesTest {
    @Test
    public void givesTheWholeMatchThenEachGroup() {
        Matcher matcher = Pattern.compile("(\\d+)-(x)?(\\d+)").matcher("a 12-34 b");
        matcher.find();
        ObjectHolder match = new ObjectHolder(matcher, "a 12-34 b");
        List values = match.getGroupValues();
        // The optional (x) group took no part in the match, so its slot holds an empty string.
        assertEquals(List.of("12-34", "12", "", "34"), values);
        assertSame(values, match.getGroupValues());
    }
}

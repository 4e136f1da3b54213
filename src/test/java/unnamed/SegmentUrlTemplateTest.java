/*
 * Checks that a URL is built from literal pieces alternating with identifiers, each filled through
 * its own format.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class SegmentUrlTemplateTest {
    @Test
    public void fillsEachIdentifierWithItsFormat() {
        ObjectHolder template = new ObjectHolder(new ArrayList(List.of("a/", "/seg-", "-", "-", ".m4s")),
                new ArrayList(List.of(1, 2, 3, 4)), new ArrayList(List.of("%s", "%05d", "%d", "%d")), 0);
        // Gives "a/" + "v1" by %s + "/seg-" + 7 padded by %05d to "00007", then 128000 and 900 by
        // %d.
        assertEquals("a/v1/seg-00007-128000-900.m4s", template.buildUrl("v1", 7, 128000, 900));
    }
}

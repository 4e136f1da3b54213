/*
 * Plain holders: fonts is a raw list whose items are Font objects, kept in the order they were
 * added.
 */
package unnamed;

import java.util.ArrayList;

/** A parsed font-family resource: its font children in document order. */
public class FontFamilyEntry {
    public ArrayList fonts = new ArrayList();

    /** One font child: the font file resource, its weight and whether it is italic. */
    public static class Font {
        public int resourceId;
        public int weight;
        public boolean italic;
    }
}

/*
 * Checks the text built from a name and its fields: fields keep insertion order, a null name
 * prints the value alone, an int array prints its elements, and a holder with no fields prints
 * empty braces.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ToStringHelperTest {
    @Test
    public void printsFieldsInInsertionOrder() {
        ObjectHolder fields = new ObjectHolder("Name", 11);
        fields.addInt(1, "a");
        fields.addBoolean("b", true);
        fields.addField(null, new int[] {1, 2});
        assertEquals("Name{a=1, b=true, [1, 2]}", fields.toString());
        ObjectHolder named = new ObjectHolder("Name", 24);
        named.addNamedValue("a", 1);
        named.addNamedValue(null, new int[] {1, 2});
        assertEquals("Name{a=1, [1, 2]}", named.toString());
        assertEquals("Name{}", new ObjectHolder("Name", 9).toString());
    }
}

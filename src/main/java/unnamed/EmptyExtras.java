/*
 * A shared extras object whose inherited map starts empty.
 */
package unnamed;

/** No extras: the default of a store made without any. */
public class EmptyExtras extends ExtrasBase {
    public static final EmptyExtras INSTANCE = new EmptyExtras();
}

/*
 * Only holds the holder whose match it stands for.
 */
package unnamed;

/** The groups of a holder's match. */
public class MatchGroups {
    public ObjectHolder holder;

    public MatchGroups(ObjectHolder holder) {
        this.holder = holder;
    }
}

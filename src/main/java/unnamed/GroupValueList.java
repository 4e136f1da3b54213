/*
 * A live view over the holder's Matcher: every get and size reads the matcher again, so the list
 * follows later matches.
 */
package unnamed;

import java.util.AbstractList;
import java.util.regex.Matcher;

/**
 * The group values of a holder's match as a read-only list: index 0 is the whole match, then each
 * group in order. A group that took part in no match is the empty string.
 */
public class GroupValueList extends AbstractList {
    public ObjectHolder holder;

    public GroupValueList(ObjectHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object get(int index) {
        // Throws as Matcher.group does when no match was made or the index is past groupCount.
        String group = ((Matcher) holder.value).group(index);
        return group != null ? group : "";
    }

    @Override
    public int size() {
        return ((Matcher) holder.value).groupCount() + 1;
    }
}

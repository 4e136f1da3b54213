/*
 * Describes how a Java type is being read, for passing down during conversion; copy makes a
 * changed set.
 */
package unnamed;

import java.util.Set;

/** How a Java type is used: where, which flexible bound is being made, raw or not, inside an annotation or not. */
public class TypeAttributes {
    public UsageKind usage;
    public BoundFlexibility flexibility;
    public boolean isRaw;
    public boolean forAnnotation;
    public Set visited;

    public TypeAttributes(UsageKind usage, BoundFlexibility flexibility, boolean isRaw, boolean forAnnotation, Set visited) {
        this.usage = usage;
        this.flexibility = flexibility;
        this.isRaw = isRaw;
        this.forAnnotation = forAnnotation;
        this.visited = visited;
    }

    // As with defaulted parameters, a set bit in mask keeps the old value: 2 flexibility, 4 isRaw, 16 visited.
    public static TypeAttributes copy(TypeAttributes attributes, BoundFlexibility flexibility, boolean isRaw, Set visited, Object unused, int mask) {
        // usage and forAnnotation always carry over; for example, mask 6 keeps the old flexibility
        // and isRaw and takes the new visited, while mask 0 takes all three new values.
        return new TypeAttributes(attributes.usage, (mask & 2) != 0 ? attributes.flexibility : flexibility,
                (mask & 4) != 0 ? attributes.isRaw : isRaw, attributes.forAnnotation, (mask & 16) != 0 ? attributes.visited : visited);
    }
}

/*
 * A value type whose equals and hashCode both come from the name text, keeping the two consistent;
 * toString returns that text.
 */
package unnamed;

/** A dotted fully qualified name such as kotlin.collections.List. */
public class QualifiedName {
    public String name;

    public QualifiedName(String name) {
        this.name = name;
    }

    // Names are map keys and compared by their text; an UnsafeName equals the same QualifiedName.
    @Override
    public boolean equals(Object o) {
        return o instanceof QualifiedName && ((QualifiedName) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        // Matches equals: equal texts give equal hashes.
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}

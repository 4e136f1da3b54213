/*
 * Adds no behaviour; it only marks a QualifiedName by its type.
 */
package unnamed;

/** A class's qualified name as read off the class itself (the key of ClassMapping.READ_ONLY_TO_MUTABLE). */
public class UnsafeName extends QualifiedName {
    public UnsafeName(String name) {
        super(name);
    }
}

/*
 * Wraps a class's qualified name as an UnsafeName, the key type of
 * ClassMapping.READ_ONLY_TO_MUTABLE.
 */
package unnamed;

/** Names of classes. */
public class DescriptorNames {
    public static UnsafeName fqNameUnsafe(ClassRef classRef) {
        return new UnsafeName(classRef.fqName.name);
    }
}

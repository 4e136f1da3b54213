/*
 * Reads the builtIns field that BuiltInTypes.add sets on every class it makes.
 */
package unnamed;

/** Lookups on classes. */
public class DescriptorUtil {
    // The built-ins a built-in class belongs to (null for the caller's own classes).
    public static BuiltInTypes builtIns(ClassRef classRef) {
        return classRef.builtIns;
    }
}

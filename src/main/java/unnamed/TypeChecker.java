/*
 * Validates the pair of bounds of a flexible type and fails through ErrorHelper when they do not
 * fit; DEFAULT is shared, since a checker holds no state.
 */
package unnamed;

/** Checks the bounds of a flexible type before it is made. */
public class TypeChecker {
    public static final TypeChecker DEFAULT = new TypeChecker();

    // A lower bound may not be nullable when its upper bound is not, and both take the same number of arguments.
    public void check(PlainType lower, PlainType upper) {
        // For example, String?..String fails on nullability, and List<A>..Map<K, V> fails on the
        // argument count.
        if ((lower.nullable && !upper.nullable) || lower.arguments.size() != upper.arguments.size()) {
            ErrorHelper.failWith("Bounds do not fit: ", lower + ".." + upper);
        }
    }
}

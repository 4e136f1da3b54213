/*
 * A single-method interface, so a lambda can implement it.
 */
package unnamed;

/** The caller's lookup for classes that are not built in; null when the class is unknown. */
public interface ClassResolver {
    ClassRef resolveClass(ReflectClassType classType);
}

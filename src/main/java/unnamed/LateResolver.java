/*
 * One mutable field, null until the caller assigns it.
 */
package unnamed;

/** Holds the caller's ClassResolver, which is set after the context is made. */
public class LateResolver {
    public ClassResolver resolver;
}

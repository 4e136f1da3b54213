/*
 * Takes the ReflectTypeVariable that ReflectClassifierType makes for a type variable.
 */
package unnamed;

/** The caller's lookup for type variables; null when the variable is unknown. */
public interface TypeParamResolver {
    ClassifierRef resolve(ReflectTypeVariable variable);
}

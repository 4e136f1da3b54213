/*
 * Subclasses set constructor when they are built; until then it is null.
 */
package unnamed;

/** A class or a type parameter, each with its own type constructor. */
public abstract class ClassifierRef {
    public TypeCtor constructor;

    public TypeCtor getTypeConstructor() {
        return constructor;
    }
}

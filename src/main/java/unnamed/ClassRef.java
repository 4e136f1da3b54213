/*
 * Holds a class's qualified name and its type constructor; the constructor is made from this
 * class, so each refers to the other.
 */
package unnamed;

import java.util.List;

/** A class with its type parameters; builtIns is set for the built-in classes. */
public class ClassRef extends ClassifierRef {
    public QualifiedName fqName;
    public BuiltInTypes builtIns;

    public ClassRef(String fqName, List parameters) {
        this.fqName = new QualifiedName(fqName);
        // Passes this while it is still being built; the constructor gets the class before
        // builtIns is set.
        this.constructor = new TypeCtor(this, parameters);
    }

    @Override
    public String toString() {
        return fqName.name;
    }
}

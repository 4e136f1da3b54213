/*
 * Wraps a Class and gives its FQ name from the canonical name.
 */
package unnamed;

/** A Java class named by a type. */
public class ReflectClassType extends ReflectClassifier {
    public Class type;

    public ReflectClassType(Class type) {
        this.type = type;
    }

    // Local and anonymous classes have no canonical name, so no FQ name.
    public QualifiedName fqName() {
        // Nested classes use dots here, so Map.Entry gives java.util.Map.Entry.
        String name = type.getCanonicalName();
        return name != null ? new QualifiedName(name) : null;
    }
}

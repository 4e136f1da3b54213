/*
 * Resolves a short name inside one package against the built-in table only.
 */
package unnamed;

/** The built-in classes of one package. */
public class ClassScope {
    public BuiltInTypes builtIns;
    public QualifiedName packageName;

    public ClassScope(BuiltInTypes builtIns, QualifiedName packageName) {
        this.builtIns = builtIns;
        this.packageName = packageName;
    }

    public ClassifierRef getContributedClassifier(Identifier name, LookupKind kind) {
        // The lookup kind is not used; a name that is not built in gives null.
        return builtIns.getClassByFqName(new ClassKey(packageName, name).toQualifiedName());
    }
}

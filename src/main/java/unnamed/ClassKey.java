/*
 * Names a class as a package plus a relative name that may hold dots.
 */
package unnamed;

/** A class named by its package and its name relative to that package (such as Map.Entry). */
public class ClassKey {
    public QualifiedName packageName;
    public Identifier name;

    public ClassKey(QualifiedName packageName, Identifier name) {
        this.packageName = packageName;
        this.name = name;
    }

    public QualifiedName toQualifiedName() {
        // Example: package kotlin.collections and name Map.Entry give
        // kotlin.collections.Map.Entry; with no package name the relative name stands alone,
        // without a leading dot.
        String prefix = packageName.name.isEmpty() ? "" : packageName.name + ".";
        return new QualifiedName(prefix + name.name);
    }
}

/*
 * Holds the qualified name of java.lang.Class for comparison.
 */
package unnamed;

/** Java class names the resolver treats specially. */
public class JavaNames {
    public static final QualifiedName JAVA_LANG_CLASS = new QualifiedName("java.lang.Class");
}

/*
 * Holds the qualified name of the kotlin.reflect package as a shared constant.
 */
package unnamed;

/** The package of the reflection classes (KClass and the like). */
public class ReflectPackages {
    public static final QualifiedName KOTLIN_REFLECT = new QualifiedName("kotlin.reflect");
}

/*
 * Four qualified names that compare by text, as QualifiedName.equals does.
 */
package unnamed;

/** Annotations that mark a type as not null. */
public class NullabilityNames {
    public static final QualifiedName[] NOT_NULL_ANNOTATIONS = {
            new QualifiedName("org.jetbrains.annotations.NotNull"), new QualifiedName("org.jspecify.annotations.NonNull"),
            new QualifiedName("androidx.annotation.NonNull"), new QualifiedName("javax.annotation.Nonnull")};
}

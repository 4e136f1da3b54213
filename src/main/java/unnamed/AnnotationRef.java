/*
 * Keeps a reflected annotation only as the canonical name of its annotation type, read back
 * through getFqName; the annotation object itself is not kept.
 */
package unnamed;

import java.lang.annotation.Annotation;

/** One annotation, known by the qualified name of its class. */
public class AnnotationRef {
    public QualifiedName fqName;

    public AnnotationRef(Annotation annotation) {
        fqName = new QualifiedName(annotation.annotationType().getCanonicalName());
    }

    public QualifiedName getFqName() {
        return fqName;
    }
}

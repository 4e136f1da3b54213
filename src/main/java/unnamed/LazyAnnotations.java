/*
 * An annotation set that reads its owner's AnnotatedType each time it is iterated, wrapping every
 * annotation in an AnnotationRef.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Iterator;

/** The type-use annotations of a reflected type, read when iterated. */
public class LazyAnnotations implements AnnotationSet {
    public ReflectType owner;

    // The context and the flag only mirror the call sites; reading annotations needs neither.
    public LazyAnnotations(ResolverContext context, ReflectType owner, boolean unused) {
        this.owner = owner;
    }

    // A type made without an AnnotatedType has none.
    @Override
    public Iterator iterator() {
        // A new list is made on each call, so every iteration sees the annotations afresh and
        // changes to the list do not persist.
        ArrayList annotations = new ArrayList();
        if (owner.annotated != null) {
            for (Annotation annotation : owner.annotated.getAnnotations()) {
                annotations.add(new AnnotationRef(annotation));
            }
        }
        return annotations.iterator();
    }
}

/*
 * An annotation set that yields nothing on every iteration, shared through INSTANCE.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;

/** No annotations. */
public class EmptyAnnotations implements AnnotationSet {
    public static final EmptyAnnotations INSTANCE = new EmptyAnnotations();

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }
}

/*
 * Joins annotation sets into one iterable by keeping them as parts; the second constructor makes
 * the given list the single part.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** Annotations joined from several sets, or a plain list of annotations. */
public class CompositeAnnotations implements AnnotationSet {
    public List parts;

    public CompositeAnnotations(AnnotationSet[] sets) {
        // A fixed-size view over the caller's array, not a copy.
        parts = Arrays.asList(sets);
    }

    // The int only mirrors the call site.
    public CompositeAnnotations(int unused, List annotations) {
        // The whole list becomes one part rather than one part per annotation.
        parts = Collections.singletonList(annotations);
    }

    @Override
    public Iterator iterator() {
        return new FlatteningIterator(parts.iterator());
    }
}

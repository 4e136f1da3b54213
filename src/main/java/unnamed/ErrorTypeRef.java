/*
 * A placeholder type built with no annotations, no arguments and not nullable; its message shows
 * in toString.
 */
package unnamed;

import java.util.ArrayList;

/** A type that could not be resolved; it keeps the reason and ignores nullability and annotations. */
public class ErrorTypeRef extends PlainType {
    public String message;

    public ErrorTypeRef(String message) {
        super(new TypeAttributeSet(EmptyAnnotations.INSTANCE), new TypeCtor(null, new ArrayList()), new ArrayList(), false);
        this.message = message;
    }

    @Override
    public PlainType withNullability(boolean nullable) {
        // Returning this keeps the type non-nullable and the same object, whatever is asked.
        return this;
    }

    @Override
    public ResolvedType withAnnotations(AnnotationSet annotations) {
        return this;
    }

    @Override
    public String toString() {
        return "[Error type: " + message + "]";
    }
}

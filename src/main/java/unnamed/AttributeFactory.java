/*
 * Builds a type attribute set straight from an annotation set, passing it through unchanged.
 */
package unnamed;

/** Makes type attributes. */
public class AttributeFactory {
    public static TypeAttributeSet fromAnnotations(AnnotationSet annotations) {
        return new TypeAttributeSet(annotations);
    }
}

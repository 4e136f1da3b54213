/*
 * Wraps an AnnotationSet so that TypeFactory.simpleType can attach it to a PlainType.
 */
package unnamed;

/** What a simple type carries besides its constructor and arguments: its annotations. */
public class TypeAttributeSet {
    public AnnotationSet annotations;

    public TypeAttributeSet(AnnotationSet annotations) {
        this.annotations = annotations;
    }
}

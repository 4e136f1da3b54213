/*
 * The common concrete type, whose attributes hold its annotations. Every with-method returns a new
 * PlainType rather than changing this one. mentions and toString both walk the argument
 * projections.
 */
package unnamed;

import java.util.List;

/** A simple type: a constructor with its argument projections, nullable or not. */
public class PlainType extends BaseType {
    public TypeAttributeSet attributes;
    public TypeCtor constructor;
    public List arguments;
    public boolean nullable;

    public PlainType(TypeAttributeSet attributes, TypeCtor constructor, List arguments, boolean nullable) {
        this.attributes = attributes;
        this.constructor = constructor;
        this.arguments = arguments;
        this.nullable = nullable;
    }

    public TypeAttributeSet getAttributes() {
        return attributes;
    }

    public TypeCtor getConstructor() {
        return constructor;
    }

    public PlainType withNullability(boolean nullable) {
        // Keeps the same attributes, constructor and argument list objects; only nullability
        // changes.
        return new PlainType(attributes, constructor, arguments, nullable);
    }

    @Override
    public AnnotationSet getAnnotations() {
        return attributes.annotations;
    }

    @Override
    public ResolvedType withAnnotations(AnnotationSet annotations) {
        // Replaces the whole attribute set with one made from the given annotations.
        return new PlainType(new TypeAttributeSet(annotations), constructor, arguments, nullable);
    }

    @Override
    public boolean mentions(TypeCtor target) {
        // Identity comparison: an equal but separate TypeCtor is not a match.
        if (constructor == target) {
            return true;
        }
        for (Object argument : arguments) {
            ResolvedType type = ((ProjectionRef) argument).type;
            // Star projections have no type and are skipped; the others are searched recursively.
            if (type != null && type.mentions(target)) {
                return true;
            }
        }
        return false;
    }

    // For example "@a.NotNull kotlin.collections.Map<kotlin.String, *>?".
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (Object annotation : getAnnotations()) {
            // Each annotation must be an AnnotationRef, and each is followed by a space.
            builder.append('@').append(((AnnotationRef) annotation).getFqName()).append(' ');
        }
        builder.append(constructor);
        if (!arguments.isEmpty()) {
            builder.append('<');
            for (int i = 0; i < arguments.size(); i++) {
                builder.append(i > 0 ? ", " : "").append(arguments.get(i));
            }
            builder.append('>');
        }
        // The question mark goes after the arguments, as in List<kotlin.String>?.
        return builder.append(nullable ? "?" : "").toString();
    }
}

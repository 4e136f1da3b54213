/*
 * Turns a java.lang.reflect Type into a tree of ReflectType nodes: of dispatches on the kind of
 * type and recurses into array components. Every node keeps the AnnotatedType it was built from in
 * the shared annotated field. Subclasses read that field later, in typeArguments and getBound, to
 * pair nested types with their annotations, and of sets it on every path before returning.
 */
package unnamed;

import java.lang.reflect.AnnotatedArrayType;
import java.lang.reflect.AnnotatedType;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

/** A Java type read by reflection, with its type-use annotations when it came from an AnnotatedType. */
public abstract class ReflectType {
    public AnnotatedType annotated;

    public static ReflectType of(Type type) {
        return of(type, null);
    }

    // Field.getAnnotatedType() and the like keep the type-use annotations, down to arguments and bounds.
    public static ReflectType of(AnnotatedType annotated) {
        return of(annotated.getType(), annotated);
    }

    public static ReflectType of(Type type, AnnotatedType annotated) {
        ReflectType result;
        // Only an annotated array carries annotations for its component; in every other case the
        // component is built without annotations.
        AnnotatedType component = annotated instanceof AnnotatedArrayType ? ((AnnotatedArrayType) annotated).getAnnotatedGenericComponentType() : null;
        // Primitives are tested before arrays: int gives a ReflectPrimitiveType, and int[] gives a
        // ReflectArrayType around one; any other Class falls through to the classifier case.
        if (type instanceof Class && ((Class) type).isPrimitive()) {
            result = new ReflectPrimitiveType((Class) type);
        } else if (type instanceof Class && ((Class) type).isArray()) {
            result = new ReflectArrayType(of(((Class) type).getComponentType(), component));
        } else if (type instanceof GenericArrayType) {
            result = new ReflectArrayType(of(((GenericArrayType) type).getGenericComponentType(), component));
        } else if (type instanceof WildcardType) {
            result = new ReflectWildcardType((WildcardType) type);
        } else {
            // Classes, parameterized types and type variables.
            result = new ReflectClassifierType(type);
        }
        // Set after construction, so no subclass constructor can read annotated; it is null for a
        // type read without annotations.
        result.annotated = annotated;
        return result;
    }
}

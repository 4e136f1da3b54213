/*
 * Wraps a reflected class, parameterized type or type variable: the constructor picks the
 * classifier from the raw type, and typeArguments wraps each actual argument through
 * ReflectType.of.
 */
package unnamed;

import java.lang.reflect.AnnotatedParameterizedType;
import java.lang.reflect.AnnotatedType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.List;

/** A class, parameterized class or type variable used as a type. */
public class ReflectClassifierType extends ReflectType {
    public Type reflectType;
    /**
     * Null when the raw type is neither a Class nor a TypeVariable, because the constructor sets
     * it only in those two cases.
     */
    public ReflectClassifier classifier;

    public ReflectClassifierType(Type reflectType) {
        this.reflectType = reflectType;
        // A parameterized type gives its raw type, so List<String> gets the classifier of List.
        Type raw = reflectType instanceof ParameterizedType ? ((ParameterizedType) reflectType).getRawType() : reflectType;
        if (raw instanceof Class) {
            classifier = new ReflectClassType((Class) raw);
        } else if (raw instanceof TypeVariable) {
            classifier = new ReflectTypeVariable((TypeVariable) raw);
        }
    }

    // A generic class named without its arguments.
    public boolean isRaw() {
        return reflectType instanceof Class && ((Class) reflectType).getTypeParameters().length > 0;
    }

    public List typeArguments() {
        ArrayList arguments = new ArrayList();
        if (reflectType instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) reflectType).getActualTypeArguments();
            AnnotatedType[] annotatedTypes = annotated instanceof AnnotatedParameterizedType
                    ? ((AnnotatedParameterizedType) annotated).getAnnotatedActualTypeArguments() : null;
            for (int i = 0; i < types.length; i++) {
                // Argument i is paired with annotated argument i, so a type-use annotation on an
                // argument stays on that argument; without annotations each one gets null.
                arguments.add(of(types[i], annotatedTypes != null ? annotatedTypes[i] : null));
            }
        }
        // Empty for a plain class or a type variable, a raw generic class included.
        return arguments;
    }
}

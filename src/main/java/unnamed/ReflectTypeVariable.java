/*
 * Wraps a reflected TypeVariable as a classifier; ReflectClassifierType builds one when the raw
 * type is a type variable.
 */
package unnamed;

import java.lang.reflect.TypeVariable;

/** A Java type variable; the caller's TypeParamResolver turns it into a type parameter. */
public class ReflectTypeVariable extends ReflectClassifier {
    public TypeVariable variable;

    public ReflectTypeVariable(TypeVariable variable) {
        this.variable = variable;
    }
}

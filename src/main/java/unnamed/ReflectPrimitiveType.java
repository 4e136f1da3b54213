/*
 * Holds the primitive Class that ReflectType.of picks out with isPrimitive.
 */
package unnamed;

/** A primitive Java type, void included. */
public class ReflectPrimitiveType extends ReflectType {
    public Class type;

    public ReflectPrimitiveType(Class type) {
        this.type = type;
    }
}

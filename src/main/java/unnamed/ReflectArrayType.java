/*
 * Holds the component type; for int[][] that is the type for int[].
 */
package unnamed;

/** A Java array type, plain or generic. */
public class ReflectArrayType extends ReflectType {
    public ReflectType componentType;

    public ReflectArrayType(ReflectType componentType) {
        this.componentType = componentType;
    }
}

/*
 * Returns a fresh ProjectionRef with neither type nor variance set, which prints as "*".
 */
package unnamed;

/** Makes star projections. */
public class Projections {
    public static ProjectionRef makeStarProjection(TypeParam parameter, TypeAttributes attributes) {
        return new ProjectionRef();
    }
}

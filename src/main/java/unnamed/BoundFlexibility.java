/*
 * Tells a type builder whether to make a whole type or one bound of a flexible type.
 */
package unnamed;

/** Which bound of a flexible type is being made, if any. */
public enum BoundFlexibility {
    INFLEXIBLE, FLEXIBLE_LOWER_BOUND, FLEXIBLE_UPPER_BOUND
}

/*
 * One constant, FROM_REFLECTION, naming reflection as the source.
 */
package unnamed;

/** Who asks for a lookup. */
public enum LookupKind {
    FROM_REFLECTION
}

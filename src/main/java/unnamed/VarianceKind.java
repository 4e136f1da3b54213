/*
 * label is written before a projected type, so OUT_VARIANCE gives "out String"; INVARIANT adds
 * nothing.
 */
package unnamed;

/** Declared or projected variance, with the prefix it prints. */
public enum VarianceKind {
    INVARIANT(""),
    IN_VARIANCE("in "),
    OUT_VARIANCE("out ");

    public final String label;

    VarianceKind(String label) {
        this.label = label;
    }
}

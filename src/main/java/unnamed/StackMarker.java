/*
 * Creating one records the current stack trace, as every Throwable does.
 */
package unnamed;

/** Marks where an exception was made; its kind says which place. */
public class StackMarker extends Throwable {
    public int kind;

    public StackMarker(int kind) {
        this.kind = kind;
    }
}

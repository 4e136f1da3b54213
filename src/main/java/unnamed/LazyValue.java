/*
 * A null supplier marks the value as computed.
 */
package unnamed;

import java.util.function.Supplier;

/** A value computed by its supplier on first use, once. */
public class LazyValue {
    public Supplier supplier;
    public Object value;

    public LazyValue(Supplier supplier) {
        this.supplier = supplier;
    }

    public synchronized Object getValue() {
        if (supplier != null) {
            value = supplier.get();
            // Cleared only after get returns, so a supplier that throws runs again on the next
            // call.
            supplier = null;
        }
        return value;
    }
}

/*
 * Wraps each supplier in a new LazyValue; nothing is cached here.
 */
package unnamed;

import java.util.function.Supplier;

/** Makes the lazily computed values of a context. */
public class Storage {
    public LazyValue lazy(Supplier supplier) {
        return new LazyValue(supplier);
    }
}

/*
 * Wraps single values in immutable one-element lists, which allow null.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** List helpers. */
public class ListUtils {
    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }
}

/*
 * Hosts one binary search over a sorted long array.
 */
package unnamed;

/** Media helpers of the cue timeline. */
public class MediaUtil {
    /**
     * The index of the first element greater than value, or greater or equal when inclusive. The
     * array's length when there is none.
     */
    public static int binarySearchCeil(long[] sorted, long value, boolean inclusive) {
        int low = 0;
        int high = sorted.length;
        while (low < high) {
            int mid = (low + high) >>> 1;
            // With {1, 3, 3, 5} and 3, this ends at 1 when inclusive and at 3 when not; an empty
            // array gives 0.
            if (sorted[mid] < value || (!inclusive && sorted[mid] == value)) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return low;
    }
}

package unnamed;

import android.os.Build;

/** Media helpers shared by the section reader and the cue timeline. */
public class MediaUtil {
    // One line naming the device, for logs.
    public static final String DEVICE_INFO = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    /**
     * The index of the first element greater than value, or greater or equal when inclusive. The
     * array's length when there is none.
     */
    public static int binarySearchCeil(long[] sorted, long value, boolean inclusive) {
        int low = 0;
        int high = sorted.length;
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (sorted[mid] < value || (!inclusive && sorted[mid] == value)) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return low;
    }
}

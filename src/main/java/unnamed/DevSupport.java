/*
 * Lets the caller pick the activity and create and destroy the root view that the surface shows.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/** What the caller hands the error-log surface: the activity and the root view to show. */
public interface DevSupport {
    Activity getCurrentActivity();

    // The view to show, or null when none can be made.
    View createRootView();

    void destroyRootView(View view);
}

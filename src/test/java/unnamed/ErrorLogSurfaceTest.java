/*
 * Tests an ObjectHolder used as an error-log surface over a fake DevSupport. show puts the
 * support's root view into a LogBoxDialog on the current activity, and hide dismisses the dialog
 * and passes the view to destroyRootView. Without a usable activity or root view, show only logs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ErrorLogSurfaceTest {
    /**
     * A fake in which the test sets the activity and whether createRootView returns a view; every
     * destroyed view is recorded in order.
     */
    static class Support implements DevSupport {
        Activity activity;
        boolean makeViews = true;
        List destroyed = new ArrayList();

        public Activity getCurrentActivity() {
            return activity;
        }

        public View createRootView() {
            return makeViews ? new TextView(activity) : null;
        }

        public void destroyRootView(View view) {
            destroyed.add(view);
        }
    }

    Support support() {
        Support support = new Support();
        // setup() drives the activity to resumed, so a dialog can be shown on it.
        support.activity = Robolectric.buildActivity(Activity.class).setup().get();
        return support;
    }

    @Test
    public void showsTheRootViewInADialogAndHidesIt() {
        Support support = support();
        ObjectHolder surface = new ObjectHolder(support);
        surface.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LogBoxDialog && dialog.isShowing());
        // extra holds the view that the surface attached.
        View view = (View) surface.extra;
        assertNotNull(view.getParent());
        // A second show while the dialog is showing reuses the same dialog.
        surface.show();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        surface.hide();
        assertFalse(dialog.isShowing());
        assertNull(view.getParent());
        // hide passed the view to destroyRootView exactly once.
        assertEquals(List.of(view), support.destroyed);
        assertFalse(surface.isContentViewReady());
        surface.show();
        // After hide, show builds a new dialog.
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void withoutAnActivityOrARootViewShowOnlyLogs() {
        Support support = new Support();
        ObjectHolder surface = new ObjectHolder(support);
        // There is no activity yet, so this show only logs.
        surface.show();
        support.activity = Robolectric.buildActivity(Activity.class).setup().get();
        support.makeViews = false;
        // There is an activity but no root view, so this show logs a second time.
        surface.show();
        assertNull(ShadowDialog.getLatestDialog());
        // Two lines under the ReactNative tag, one for each failed show.
        assertEquals(2, ShadowLog.getLogsForTag("ReactNative").size());
        // A finishing activity also blocks showing, even though views can be made again.
        support.activity.finish();
        support.makeViews = true;
        surface.show();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void cancellingTheDialogHidesTheSurface() {
        Support support = support();
        ObjectHolder surface = new ObjectHolder(support);
        surface.show();
        ShadowDialog.getLatestDialog().cancel();
        // Idling the main looper runs the callbacks that the cancel queued, and these reach the
        // surface.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(surface.isContentViewReady());
        // The view of the cancelled dialog is destroyed exactly once.
        assertEquals(1, support.destroyed.size());
    }
}

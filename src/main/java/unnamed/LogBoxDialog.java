/*
 * A dialog owned by the activity, whose content view is set once in the constructor.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** A dialog on the activity whose content is the surface's root view. */
public class LogBoxDialog extends Dialog {
    public LogBoxDialog(Activity activity, View view) {
        super(activity);
        setContentView(view);
    }
}

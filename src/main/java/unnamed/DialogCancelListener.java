/*
 * Sends a cancelled dialog through the holder's own hide, the same call the caller makes to hide
 * the surface.
 */
package unnamed;

import android.content.DialogInterface;

/** Hides the surface when its dialog is cancelled with back. */
public class DialogCancelListener implements DialogInterface.OnCancelListener {
    public ObjectHolder holder;

    public DialogCancelListener(ObjectHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        holder.hide();
    }
}

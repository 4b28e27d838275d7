/*
 * Fragment that shows a dialog handed to it through newInstance and passes cancellations to an
 * optional listener. When it holds no dialog, as after construction with the no-argument
 * constructor, it turns off dialog showing and returns a placeholder AlertDialog that is created
 * once and cached.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class DialogHostFragment extends DialogFragment
{
    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog alertDialog;
    
    public DialogHostFragment() {
    }
    
    public static DialogHostFragment newInstance(final Dialog dialog, final DialogInterface.OnCancelListener cancelListener) {
        final DialogHostFragment fragment = new DialogHostFragment(0);
        // A null dialog fails here, before any fragment state is set.
        Asserts.requireNotNull(dialog, "Cannot display null dialog");
        // Listeners already on the dialog are cleared, so cancel notifications reach the caller
        // only through onCancel.
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        fragment.dialog = dialog;
        if (cancelListener != null) {
            fragment.cancelListener = cancelListener;
        }
        return fragment;
    }
    
    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        final DialogInterface.OnCancelListener cancelListener = this.cancelListener;
        if (cancelListener != null) {
            cancelListener.onCancel(dialogInterface);
        }
    }
    
    @Override
    public final Dialog onCreateDialog(final Bundle bundle) {
        if (this.dialog == null) {
            this.setShowsDialog(false);
            if (this.alertDialog == null) {
                final Activity activity = this.getActivity();
                Asserts.checkNotNull(activity);
                this.alertDialog = new AlertDialog.Builder(activity).create();
            }
            // The placeholder is built on the first call only, from the current Activity, which
            // must be non-null.
            return (Dialog)this.alertDialog;
        }
        return this.dialog;
    }
    
    public DialogHostFragment(final int marker) {
    }
}

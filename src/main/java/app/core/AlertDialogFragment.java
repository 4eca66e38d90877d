/*
 * Supplies the dialog this fragment shows. A preset dialog is returned as it is; otherwise one
 * empty AlertDialog is built from the host context on the first call and reused after that. Cancel
 * events go to an optional listener.
 */
package app.core;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

public class AlertDialogFragment extends BaseDialogFragment {

    public Dialog dialog;

    public DialogInterface.OnCancelListener cancelListener;

    public AlertDialog alertDialog;

    @Override
    public final Dialog onCreateDialog() {

        if (dialog == null) {

            // Cleared only on the fallback path; when a preset dialog exists, the flag keeps its
            // value.
            showsDialog = false;

            if (alertDialog == null) {

                Context context = getHostContext();

                Checks.checkNotNull(context);

                alertDialog = new AlertDialog.Builder(context).create();

            }

            return alertDialog;

        } else {

            return dialog;

        }

    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (cancelListener != null) {
            cancelListener.onCancel(dialogInterface);
        }
    }
}

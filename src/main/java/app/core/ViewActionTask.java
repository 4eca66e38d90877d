/*
 * A Runnable that performs one action on a view when run. Kind 0 asks the input method service to
 * show the soft keyboard for the view, and any other kind passes the view to DateSelector.a.
 */
package app.core;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.datepicker.DateSelector;

public final class ViewActionTask implements Runnable {
    public final int kind;
    public final View target;

    public ViewActionTask(View view, int kind) {
        this.kind = kind;
        this.target = view;
    }

    @Override
    public final void run() {
        int k = this.kind;
        View v = this.target;
        switch (k) {
            // showSoftInput is called with flags 0, so neither SHOW_IMPLICIT nor SHOW_FORCED is
            // requested.
            case 0:
                ((InputMethodManager) v.getContext().getSystemService("input_method"))
                        .showSoftInput(v, 0);
                break;
            default:
                DateSelector.a(v);
                break;
        }
    }
}

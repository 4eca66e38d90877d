/*
 * Hides and shows the on-screen keyboard through a WindowInsetsController when one can be found,
 * otherwise deferring to the parent controller. Both methods resolve the controller the same way:
 * the insetsController field if set, else the view's own controller, else none.
 */
package app.core;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeInsetsController extends ImeVisibilityController {
    /**
     * When non-null, used in place of the view's own controller.
     */
    public WindowInsetsController insetsController;
    public View view;

    @Override // app.core.ImeVisibilityController
    public final void hide() {
        View view = this.view;
        WindowInsetsController windowInsetsController = this.insetsController;
        if (windowInsetsController == null) {
            if (view != null) {
                windowInsetsController = view.getWindowInsetsController();
            } else {
                windowInsetsController = null;
            }
        }
        if (windowInsetsController != null) {
            // The flag starts false and can only be set by the listener during its brief
            // registration. If it stays false, the keyboard is first hidden through
            // InputMethodManager with the view's window token, then through the insets call.
            AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            ControllableInsetsListener insetsListener = new ControllableInsetsListener(atomicBoolean);
            windowInsetsController.addOnControllableInsetsChangedListener(insetsListener);
            if (!atomicBoolean.get() && view != null) {
                ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            windowInsetsController.removeOnControllableInsetsChangedListener(insetsListener);
            windowInsetsController.hide(WindowInsets.Type.ime());
            // Returning here skips super.hide(); the parent runs only when no controller was
            // found.
            return;
        }
        super.hide();
    }

    @Override // app.core.ImeVisibilityController
    public final void show() {
        View view = this.view;
        if (view != null && Build.VERSION.SDK_INT < 33) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).isActive();
        }
        WindowInsetsController windowInsetsController = this.insetsController;
        if (windowInsetsController == null) {
            if (view != null) {
                windowInsetsController = view.getWindowInsetsController();
            } else {
                windowInsetsController = null;
            }
        }
        if (windowInsetsController != null) {
            windowInsetsController.show(WindowInsets.Type.ime());
        }
        // Unlike hide(), the parent's show() runs even after the controller has shown the IME.
        super.show();
    }

    public ImeInsetsController(View view) {
        super(view);
    }

}

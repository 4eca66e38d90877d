/*
 * A zero-argument Kotlin function object that either dismisses a Compose snackbar or performs its
 * action, chosen by an index fixed at construction.
 */
package app.core;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import androidx.compose.material.SnackbarData;

import kotlin.jvm.functions.Function0;

public final class SnackbarActionInvoker extends Lambda implements Function0 {
    public final /* synthetic */ int index;
    public final /* synthetic */ SnackbarData snackbarData;

    public SnackbarActionInvoker(SnackbarData snackbarData, int index) {
        super(0);
        this.index = index;
        this.snackbarData = snackbarData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int index = this.index;
        SnackbarData snackbarData = this.snackbarData;
        // Index 0 dismisses and returns TRUE. Any other value, such as 1, performs the action and
        // returns Unit, so the result type differs by branch.
        switch (index) {
            case 0:
                snackbarData.dismiss();
                return Boolean.TRUE;
            default:
                snackbarData.performAction();
                return Unit.INSTANCE;
        }
    }
}

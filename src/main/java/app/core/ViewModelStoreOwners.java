/*
 * Supplies the composition local for the current ViewModelStoreOwner, and a reader that falls back
 * to a lookup from the composition's View when the local yields null.
 */
package app.core;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModelStoreOwner;

public abstract class ViewModelStoreOwners {
    public static final LocalProvider LocalViewModelStoreOwner;

    static {
        DefaultViewModelStoreOwnerFactory defaultViewModelStoreOwnerFactory = DefaultViewModelStoreOwnerFactory.INSTANCE;
        NoViewModelStoreOwnerProvider noViewModelStoreOwnerProvider = NoViewModelStoreOwnerProvider.INSTANCE;
        // The no-owner provider and the default factory are handed to LocalProvider here, once,
        // when the class initializes.
        LocalViewModelStoreOwner = new LocalProvider(noViewModelStoreOwnerProvider, defaultViewModelStoreOwnerFactory);
    }

    public static ViewModelStoreOwner currentViewModelStoreOwner(Composer composer) {
        composer.startReplaceableGroup(-584162872);
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) composer.consume(LocalViewModelStoreOwner);
        // The inner replaceable group wraps only the fallback path, so composing with and without
        // a provided owner gives distinct group structures.
        if (viewModelStoreOwner == null) {
            composer.startReplaceableGroup(1382572291);
            viewModelStoreOwner = DigitParser.fromView((View) composer.consume(AndroidCompositionLocals_androidKt.f));
            composer.endReplaceableGroup();
        }
        composer.endReplaceableGroup();
        return viewModelStoreOwner;
    }
}

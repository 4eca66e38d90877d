/*
 * Function1 that runs one of three cancellation actions, chosen by switchIndex at construction,
 * and returns Unit2.INSTANCE. Case 0 removes a pre-draw listener from a ViewTreeObserver through
 * ViewSizeResolver. Case 1 hands a channel's received element to its undelivered-element handler
 * with the select context. Any other value calls the receiver function with valueA under context
 * valueB.
 */
package app.core;

import android.view.ViewTreeObserver;

import coil.size.ViewSizeResolver;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.selects.SelectInstance;

public final class DisposeHandler extends LambdaBase implements Function1 {
    public final int switchIndex;
    public final Object receiver;
    public final Object valueA;
    public final Object valueB;

    /**
     * The fields' meaning depends on switchIndex; the throwable argument is not read by any
     * branch.
     */
    public final void handleCancellation(Throwable it) {
        switch (switchIndex) {
            case 0:
                ViewSizeResolver
                        .access$removePreDrawListenerSafe((ViewSizeResolver) receiver,
                                (ViewTreeObserver) valueA, (PreDrawCallback) valueB);
                break;
            case 1:
                // Nothing is delivered when the receiver is the channel's NO_ELEMENT sentinel.
                if (receiver != ChannelSymbols.NO_ELEMENT) {
                    FloatFormatter.callUndeliveredElement(((BufferedChannelBase) valueA).onUndeliveredElement, receiver,
                            ((SelectInstance) valueB).getContext());
                }
                break;
            default:
                FloatFormatter.callUndeliveredElement((Function1) receiver, valueA, (CoroutineContext) valueB);
                break;
        }
    }

    @Override
    public final Object invoke(Object p0) {
        final Unit2 unit2 = Unit2.INSTANCE;
        // The argument is cast to Throwable, so a non-Throwable argument throws
        // ClassCastException.
        switch (switchIndex) {
            case 0:
                handleCancellation((Throwable) p0);
                break;
            case 1:
                handleCancellation((Throwable) p0);
                break;
            default:
                handleCancellation((Throwable) p0);
                break;
        }
        return unit2;
    }

    public DisposeHandler(Object local, Object local2, Object local3, int switchIndex) {
        // Arity 1 for the Function1 lambda base.
        super(1);
        this.switchIndex = switchIndex;
        receiver = local;
        valueA = local2;
        valueB = local3;
    }
}

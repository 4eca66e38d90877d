/*
 * Click handler that launches a scroll in one direction on the given coroutine scope and reports
 * whether it did so. It returns false without launching when the state says that direction cannot
 * scroll; otherwise it starts the scroll job and returns true.
 */
package app.core;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class ScrollButtonAction extends LambdaBase implements Function0 {
    // 0 scrolls forward, anything else scrolls backward
    public final int variant;
    public final ScrollableContainerState scrollState;
    public final CoroutineScope scope;

    @Override
    public final Object invoke() {
        // Both branches delegate to invokeScroll, which does the real branching on variant.
        switch (variant) {
            case 0: return invokeScroll();
            default: return invokeScroll();
        }
    }

    public final Boolean invokeScroll() {
        switch (variant) {
            case 0: {
                if (!scrollState.getCanScrollForward()) {
                    return false;
                }
                // The job runs asynchronously, so true means a scroll was started, not that it has
                // finished.
                ModifierComposer.launch(scope, null, null, new ScrollForwardJob(scrollState, null), 3);
                return true;
            }
            default: {
                if (!scrollState.getCanScrollBackward()) {
                    return false;
                }
                ModifierComposer.launch(scope, null, null, new ScrollBackwardJob(scrollState, null), 3);
                return true;
            }
        }
    }

    public ScrollButtonAction(ScrollableContainerState scrollState, CoroutineScope scope, int variant) {
        super(0);
        this.variant = variant;
        this.scrollState = scrollState;
        this.scope = scope;
    }
}

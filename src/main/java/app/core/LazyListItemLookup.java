/*
 * Serves two requests against a lazy list's state, chosen by a fixed mode number: finding the
 * position that holds a given key, or starting a scroll to a given position. Both read the item
 * provider afresh from the state on every call.
 */
package app.core;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;

import kotlin.jvm.functions.Function1;

public final class LazyListItemLookup extends LambdaBase implements Function1 {
    /**
     * Mode selector: 0 runs the key search, and any other value runs the scroll request.
     */
    public final int index;
    public final LazyListState state;

    public LazyListItemLookup(LazyListState lazyListState, int i) {
        super(1);
        this.index = i;
        this.state = lazyListState;
    }

    // 0: finds the index of the item with the given key (or -1); otherwise scrolls to the given index.
    @Override
    public final Object invoke(Object obj) {
        LazyListState lazyListState = this.state;
        switch (index) {
            case 0:
                LazyLayoutItemProvider lazyLayoutItemProvider = (LazyLayoutItemProvider) lazyListState.itemProviderLambda.invoke();
                int itemCount = lazyLayoutItemProvider.getItemCount();
                for (int i = 0; i < itemCount; i++) {
                    // Linear scan from position 0, so with duplicate keys the lowest matching
                    // position wins. An empty list skips the loop and returns -1.
                    if (Preconditions.areEqual(lazyLayoutItemProvider.getKey(i), obj)) {
                        return Integer.valueOf(i);
                    }
                }
                return -1;
            default:
                int intValue = ((Number) obj).intValue();
                LazyLayoutItemProvider lazyLayoutItemProvider2 = (LazyLayoutItemProvider) lazyListState.itemProviderLambda.invoke();
                // The valid range is [0, count). With 5 items, both 5 and -1 throw here, before
                // any scroll is launched.
                if (intValue < 0 || intValue >= lazyLayoutItemProvider2.getItemCount()) {
                    throw new IllegalArgumentException(HashCodeHelper.messageBuilder("Can't scroll to index ", intValue, ", it is out of bounds [0, ").append(lazyLayoutItemProvider2.getItemCount()).append(')').toString().toString());
                }
                // Only launches the scroll as a coroutine and returns true at once, without
                // waiting for the scroll to finish.
                ModifierComposer.launch(lazyListState.getCoroutineScope(), null, null, new ScrollToItemAction(lazyListState, intValue, null), 3);
                return Boolean.TRUE;
        }
    }
}

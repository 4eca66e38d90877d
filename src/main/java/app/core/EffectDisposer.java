/*
 * A disposable-effect result that runs one of four cleanups chosen by kind, reading three untyped
 * slots whose meaning depends on that kind. Kind 0 removes a key from a state collection and
 * passes the key to a node. Kind 1 invokes a callback and then removes an observer from a
 * lifecycle. Kind 2 saves a holder's state into a registry map and unregisters its key. Any other
 * kind hands an entry to a navigator and drops it from a collection. The two typed constructors
 * fix the kind and place their arguments in the slots that dispose reads.
 */
package app.core;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class EffectDisposer implements DisposableEffectResult {
    // selects which cleanup dispose() performs
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public EffectDisposer(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The registry goes in third and the key in second, because case 2 reads them back as context
     * and key.
     */
    public EffectDisposer(RegistryHolder registration, StateHolderRegistry registry, Object key) {
        this.kind = 2;
        this.first = registration;
        this.third = registry;
        this.second = key;
    }

    /**
     * Kind 3 has no case of its own and reaches the default branch; dispose reads the navigator
     * from second, the entry from third and the collection from first.
     */
    public EffectDisposer(ComposeEntryNavigator navigator, ScopeEntry entry, StateCollection entries) {
        this.kind = 3;
        this.second = navigator;
        this.third = entry;
        this.first = entries;
    }

    @Override
    public final void dispose() {
        // Each case casts these slots to its own types, so slot contents that do not match the
        // kind throw ClassCastException.
        Object key = this.second;
        Object context = this.third;
        switch (this.kind) {
            case 0:
                ((StateCollection) this.first).remove(key);
                ((ModifierNode) context).e.i(key);
                break;
            case 1:
                ((Function0) this.first).invoke();
                ((LifecycleOwner) key).getLifecycle().c((LifecycleEventObserver) context);
                break;
            case 2:
                RegistryHolder registration = (RegistryHolder) this.first;
                StateHolderRegistry registry = (StateHolderRegistry) context;
                Map map = registry.a;
                // State is saved only when the registration's b flag is set; an empty save removes
                // the entry under registration.a instead of storing an empty map.
                if (registration.b) {
                    Map performSave = registration.c.performSave();
                    if (performSave.isEmpty()) {
                        map.remove(registration.a);
                    } else {
                        map.put(registration.a, performSave);
                    }
                }
                // The key leaves registry.b in every kind-2 disposal, whether or not state was
                // saved.
                registry.b.remove(key);
                break;
            default:
                EntryNavigator navigator = (ComposeEntryNavigator) key;
                // The navigator receives the entry before it is removed from the collection.
                navigator.b().b((ScopeEntry) context);
                ((StateCollection) this.first).remove((ScopeEntry) context);
                break;
        }
    }
}

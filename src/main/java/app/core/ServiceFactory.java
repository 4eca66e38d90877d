/*
 * Injection factory whose kind decides what get() builds from its three providers. Kind 0 builds a
 * ClockBoundStore from a context and two clocks. Any other kind builds a PersistentStore from a
 * context, a name and an integer. Each call asks the providers again, so every get() builds a new
 * store.
 */
package app.core;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.time.Clock;

import javax.inject.Provider;

public final class ServiceFactory implements Factory {
    public final int kind;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider contextProvider;

    public ServiceFactory(Provider provider, PreferenceDataStoreFactory preferenceDataStoreFactory, PreferenceDataStoreFactory preferenceDataStoreFactory2, int i) {
        this.kind = i;
        this.contextProvider = provider;
        this.firstProvider = preferenceDataStoreFactory;
        this.secondProvider = preferenceDataStoreFactory2;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new ClockBoundStore((Context) this.contextProvider.get(), (Clock) this.firstProvider.get(), (Clock) this.secondProvider.get());
            default: {
                Context context = (Context) this.contextProvider.get();
                String name = (String) this.firstProvider.get();
                // A null Integer from the provider throws NullPointerException when it is unboxed.
                int value = ((Integer) this.secondProvider.get()).intValue();
                return new PersistentStore(value, context, name);
            }
        }
    }
}

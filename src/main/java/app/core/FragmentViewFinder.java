/*
 * Finds views inside a fragment's view. It only works while the fragment has a view, and hasView
 * tells callers whether lookups will succeed.
 */
package app.core;

import android.view.View;

public final class FragmentViewFinder extends ChangedFlags {
    public final HostFragment fragment;

    public FragmentViewFinder(HostFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * With no view yet, or no view any more, lookup throws IllegalStateException instead of
     * returning null.
     */
    @Override
    public final View findViewById(int i) {
        HostFragment fragment = this.fragment;
        View view = fragment.view;
        if (view != null) {
            return view.findViewById(i);
        }
        throw new IllegalStateException(DefinitionFactories.concatObject("Fragment ", fragment, " does not have a view"));
    }

    @Override
    public final boolean hasView() {
        return this.fragment.view != null;
    }
}

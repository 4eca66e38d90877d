/*
 * Wraps a menu click listener so that it receives the MenuItem as converted by
 * MenuItemWrapperBase.getMenuItemWrapper instead of the raw platform item.
 */
package app.core;

import android.view.MenuItem;

public final class ListenerWrapper implements MenuItem.OnMenuItemClickListener {
    public final MenuItemWrapperBase wrapper;
    public final MenuItem.OnMenuItemClickListener listener;

    public ListenerWrapper(MenuItemWrapperBase wrapper, MenuItem.OnMenuItemClickListener listener) {
        this.wrapper = wrapper;
        this.listener = listener;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem item) {
        // Hand the wrapped item to the delegate listener.
        MenuItem wrappedItem = wrapper.getMenuItemWrapper(item);
        // The delegate's boolean result is passed back unchanged.
        return listener.onMenuItemClick(wrappedItem);
    }
}

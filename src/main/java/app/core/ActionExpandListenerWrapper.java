/*
 * Adapts a menu item action-expand listener so each expand or collapse callback hands the wrapped
 * listener the item after passing it through the mapper's wrapItem, and returns whatever that
 * listener returns.
 */
package app.core;

import android.view.MenuItem;

public final class ActionExpandListenerWrapper implements MenuItem.OnActionExpandListener
{
    public final MenuItem.OnActionExpandListener listener;
    public final MenuItemWrapperCache mapper;
    
    /**
     * Both arguments are stored as given; the callbacks call them directly, so neither may be
     * null.
     */
    public ActionExpandListenerWrapper(final MenuItemWrapperCache mapper, final MenuItem.OnActionExpandListener listener) {
        this.mapper = mapper;
        this.listener = listener;
    }
    
    @Override
    public final boolean onMenuItemActionCollapse(final MenuItem menuItem) {
        return this.listener.onMenuItemActionCollapse(this.mapper.wrapItem(menuItem));
    }
    
    @Override
    public final boolean onMenuItemActionExpand(final MenuItem menuItem) {
        return this.listener.onMenuItemActionExpand(this.mapper.wrapItem(menuItem));
    }
}

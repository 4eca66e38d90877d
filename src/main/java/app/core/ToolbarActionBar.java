/*
 * Implements the action-bar API on a Toolbar by routing calls through a ToolbarWidgetWrapper built
 * in the constructor. The wrapper gets the delegate as its window callback and the initial window
 * title, while menu-item clicks go to a ToolbarMenuItemListener. getMenu attaches menu callbacks
 * on its first call only, guarded by isMenuCreated. invalidateOptionsMenu reposts
 * showOverflowRunnable for the toolbar's next animation frame, and onDestroy cancels it. Several
 * overrides have empty bodies.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.ActionBar$OnMenuVisibilityListener;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ToolbarActionBar extends ActionBarBase {
    public boolean isMenuShown;
    public boolean isMenuCreated;
    /**
     * The last visibility passed to listeners, used to suppress repeated notifications of the same
     * state.
     */
    public boolean isMenuVisible;
    public final ToolbarWidgetWrapper toolbarWrapper;
    public final Window.Callback windowCallback;
    /**
     * Each element is cast to ActionBar$OnMenuVisibilityListener during dispatch, so an element of
     * another type would throw ClassCastException.
     */
    public final ArrayList visibilityListeners = new ArrayList();
    public final ShowOverflowTask showOverflowRunnable = new ShowOverflowTask(2, this);
    public final androidx.appcompat.app.b menuCallback;

    public ToolbarActionBar(Toolbar toolbar, CharSequence charSequence, androidx.appcompat.app.a_2 appCompatDelegate) {
        ToolbarMenuItemListener toolbarMenuItemListener = new ToolbarMenuItemListener(this);
        // Calling getClass on a null toolbar or delegate throws NullPointerException here, before
        // any wiring happens.
        toolbar.getClass();
        this.toolbarWrapper = new ToolbarWidgetWrapper(toolbar, false);
        appCompatDelegate.getClass();
        this.windowCallback = appCompatDelegate;
        // The window callback is kept both here and on the wrapper, so both refer to the same
        // delegate.
        this.toolbarWrapper.windowCallback = appCompatDelegate;
        toolbar.setOnMenuItemClickListener(toolbarMenuItemListener);
        this.toolbarWrapper.setWindowTitle(charSequence);
        this.menuCallback = new androidx.appcompat.app.b(this);
    }

    @Override
    public final boolean closeOptionsMenu() {
        return this.toolbarWrapper.hideOverflowMenu();
    }

    @Override
    public final boolean collapseActionView() {
        ToolbarWidgetWrapper toolbarWidgetWrapper = this.toolbarWrapper;
        MenuItemImpl menuItemImpl = toolbarWidgetWrapper.toolbar.n0;
        // Returns false without touching the wrapper when there is no expanded item to collapse.
        if (menuItemImpl == null || menuItemImpl.expandedItem == null) {
            return false;
        }
        toolbarWidgetWrapper.collapseActionView();
        return true;
    }

    @Override
    public final void dispatchMenuVisibilityChanged(boolean visible) {
        // Only real changes reach listeners: two calls with true in a row notify them once.
        if (visible == this.isMenuVisible) {
            return;
        }
        this.isMenuVisible = visible;
        ArrayList arrayList = this.visibilityListeners;
        int size = arrayList.size();
        for (int index = 0; index < size; index++) {
            ((ActionBar$OnMenuVisibilityListener) arrayList.get(index)).onMenuVisibilityChanged(visible);
        }
    }

    @Override
    public final int getDisplayOptions() {
        return this.toolbarWrapper.displayOptions;
    }

    @Override
    public final Context getThemedContext() {
        return this.toolbarWrapper.toolbar.getContext();
    }

    @Override
    public final boolean invalidateOptionsMenu() {
        ToolbarWidgetWrapper toolbarWidgetWrapper = this.toolbarWrapper;
        View view = toolbarWidgetWrapper.toolbar;
        ShowOverflowTask showOverflowTask = this.showOverflowRunnable;
        // Removing before posting leaves at most one pending run, however often the menu is
        // invalidated within a frame.
        view.removeCallbacks(showOverflowTask);
        View view2 = toolbarWidgetWrapper.toolbar;
        WeakHashMap weakHashMap = ViewCompat.viewMap;
        view2.postOnAnimation(showOverflowTask);
        return true;
    }

    @Override
    public final void onConfigurationChanged() {
    }

    @Override
    public final void onDestroy() {
        // Cancels a pending overflow task so it cannot run after the bar is destroyed.
        this.toolbarWrapper.toolbar.removeCallbacks(this.showOverflowRunnable);
    }

    @Override
    public final boolean onKeyShortcut(int keyCode, KeyEvent keyEvent) {
        // getMenu may attach the menu callbacks as a side effect on its first call.
        Menu menu = getMenu();
        if (menu != null) {
            // Any keyboard other than a numeric keypad (type 1) switches the menu to qwerty
            // shortcuts, and a null event loads the map for device id -1, the virtual keyboard.
            menu.setQwertyMode(KeyCharacterMap.load(keyEvent != null ? keyEvent.getDeviceId() : -1).getKeyboardType() != 1);
            return menu.performShortcut(keyCode, keyEvent, 0);
        }
        return false;
    }

    @Override
    public final boolean onMenuKeyEvent(KeyEvent keyEvent) {
        // Action 1 is KeyEvent.ACTION_UP, so the menu opens on key release, and true is returned
        // for every action so the event is always consumed.
        if (keyEvent.getAction() == 1) {
            openOptionsMenu();
        }
        return true;
    }

    @Override
    public final boolean openOptionsMenu() {
        return this.toolbarWrapper.toolbar.u();
    }

    @Override
    public final void setDefaultDisplayHomeAsUpEnabled(boolean enabled) {
    }

    @Override
    public final void setHomeActionContentDescription(int resId) {
        this.toolbarWrapper.setNavigationContentDescription(resId);
    }

    @Override
    public final void setHomeAsUpIndicator(Drawable drawable) {
        this.toolbarWrapper.setNavigationIcon(drawable);
    }

    @Override
    public final void setShowHideAnimationEnabled(boolean enabled) {
    }

    @Override
    public final void setWindowTitle(CharSequence charSequence) {
        this.toolbarWrapper.setWindowTitle(charSequence);
    }

    public final Menu getMenu() {
        boolean menuCreated = this.isMenuCreated;
        ToolbarWidgetWrapper toolbarWidgetWrapper = this.toolbarWrapper;
        // The first call registers a ToolbarMenuCallbacks and a new b instance on the wrapper, and
        // the flag keeps later calls from registering them again.
        if (!menuCreated) {
            toolbarWidgetWrapper.setMenuCallbacks(new ToolbarMenuCallbacks(this), new androidx.appcompat.app.b(this));
            this.isMenuCreated = true;
        }
        return toolbarWidgetWrapper.toolbar.getMenu();
    }
}

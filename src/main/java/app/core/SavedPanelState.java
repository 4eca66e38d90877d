/*
 * Groups the mutable fields for one panel: feature id, resource ids, views, menu objects, a frozen
 * Bundle and status flags. It has no methods, so callers read and write the fields directly and
 * must keep them consistent.
 */
package app.core;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

public final class SavedPanelState {
    public int featureId;
    public int backgroundResId;
    public int iconResId;
    public int windowAnimations;
    public View decorView;
    public View shownPanelView;
    public PanelMenuView menuView;
    public MenuBuilder menu;
    public MenuHolder menuHolder;
    public MenuPresenterState menuPresenterState;
    public Bundle frozenState;
    public boolean isHandled;
    public boolean isOpen;
    public boolean isPrepared;
    public boolean isSelected;
    public boolean isFrozen;
}

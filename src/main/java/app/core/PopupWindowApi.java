/*
 * Static wrappers forwarding overlap-anchor and window-layout-type get and set calls to
 * PopupWindow. @DoNotInline tells code shrinkers to keep each call in its own method rather than
 * inlining it into callers.
 */
package app.core;

import android.widget.PopupWindow;

import androidx.annotation.DoNotInline;

public abstract class PopupWindowApi {
    @DoNotInline
    public static boolean getOverlapAnchor(PopupWindow popupWindow) {
        return popupWindow.getOverlapAnchor();
    }

    @DoNotInline
    public static int getWindowLayoutType(PopupWindow popupWindow) {
        return popupWindow.getWindowLayoutType();
    }

    @DoNotInline
    public static void setOverlapAnchor(PopupWindow popupWindow, boolean overlapAnchor) {
        popupWindow.setOverlapAnchor(overlapAnchor);
    }

    @DoNotInline
    public static void setWindowLayoutType(PopupWindow popupWindow, int layoutType) {
        popupWindow.setWindowLayoutType(layoutType);
    }
}

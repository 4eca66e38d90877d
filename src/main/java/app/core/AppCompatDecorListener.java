/*
 * Tears down the delegate's transient UI when the content frame leaves its window: decor popups,
 * the delegate's own popup window with any pending show, the activity helper, and the menu of
 * panel state 0; attaching does nothing.
 */
package app.core;

import androidx.appcompat.widget.ContentFrameLayout;
import androidx.appcompat.widget.DecorContentParent;

public final class AppCompatDecorListener implements ContentFrameLayout.OnAttachListener {

  public final AppCompatDelegateImpl delegate;

  public AppCompatDecorListener(AppCompatDelegateImpl appCompatDelegateImpl) {
    delegate = appCompatDelegateImpl;
  }

  @Override
  public final void onAttachedFromWindow() {}

  @Override
  public final void onDetachedFromWindow() {
    AppCompatDelegateImpl appCompatDelegateImpl = delegate;
    DecorContentParent decorContentParent = appCompatDelegateImpl.decorContentParent;
    if (decorContentParent != null) {
      decorContentParent.dismissPopups();
    }
    if (appCompatDelegateImpl.popupWindow != null) {
      // Removing the queued show callback first keeps a pending show from running against a popup
      // that is about to be dropped.
      appCompatDelegateImpl.window.getDecorView().removeCallbacks(appCompatDelegateImpl.showPopupRunnable);
      if (appCompatDelegateImpl.popupWindow.isShowing()) {
        // Dismiss can throw IllegalArgumentException once the window is gone; it is swallowed so
        // the remaining teardown still runs.
        try {
          appCompatDelegateImpl.popupWindow.dismiss();
        } catch (IllegalArgumentException unused) {
        }
      }
      appCompatDelegateImpl.popupWindow = null;
    }
    ActivityHelper helper = appCompatDelegateImpl.activityHelper;
    if (helper != null) {
      helper.cancel();
    }
    MenuBuilder menuBuilder = appCompatDelegateImpl.getPanelState(0).menu;
    if (menuBuilder != null) {
      menuBuilder.close(true);
    }
  }
}

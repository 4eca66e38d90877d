/*
 * Popup for a submenu opened from an overflow menu presenter. It chooses the anchor view and sends
 * results to the presenter's popupCallback. Its c override clears the presenter's record of this
 * popup and of the open submenu, then runs the base c.
 */
package app.core;

import android.content.Context;
import android.view.View;

public final class ActionOverflowPopup extends androidx.appcompat.view.menu.h
{
    public final OverflowMenuPresenter presenter;
    
    public ActionOverflowPopup(final OverflowMenuPresenter presenter, final Context context, final PopupSubMenu subMenu, final View anchorView) {
        super(2130968609, 0, context, anchorView, subMenu, false);
        this.presenter = presenter;
        // When the submenu's item is not an action button, the presenter's overflow button is
        // stored in the inherited field f. If there is no overflow button, the presenter's menu
        // view is stored there.
        if (!subMenu.item.isActionButton()) {
            View anchor;
            if ((anchor = presenter.overflowButton) == null) {
                anchor = (View)presenter.menuView;
            }
            this.f = anchor;
        }
        this.setPresenterCallback(presenter.popupCallback);
    }
    
    @Override
    public final void c() {
        final OverflowMenuPresenter presenter = this.presenter;
        // Both presenter fields are reset before super.c() runs, so the base logic already sees no
        // popup and submenu id 0.
        presenter.actionButtonPopup = null;
        presenter.openSubMenuId = 0;
        super.c();
    }
}

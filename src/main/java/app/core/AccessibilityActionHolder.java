/*
 * Wraps an AccessibilityNodeInfo.AccessibilityAction together with an integer id, an optional
 * AccessibilityViewCommand and an optional argument class. The static block builds a fixed table
 * of these holders. The older entries come from single-bit ids, and the platform action is created
 * from the id. The newer entries pass in an existing platform action keyed by an android.R.id
 * value, and some of these are gated on the running API level. Equality and hashing use only the
 * wrapped platform action. toString prefers a symbolic name and falls back to the action's label.
 */
package app.core;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class AccessibilityActionHolder {
    /**
     * Named handles for the entries the rest of the code refers to directly; each is assigned once
     * in the static block below.
     */
    public static final AccessibilityActionHolder click;
    public static final AccessibilityActionHolder accessibilityFocus;
    public static final AccessibilityActionHolder clear_accessibility_focus;
    public static final AccessibilityActionHolder scroll_forward;
    public static final AccessibilityActionHolder scroll_backward;
    public static final AccessibilityActionHolder expand;
    public static final AccessibilityActionHolder collapse;
    public static final AccessibilityActionHolder dismiss;
    public static final AccessibilityActionHolder scroll_up;
    public static final AccessibilityActionHolder scroll_left;
    public static final AccessibilityActionHolder scroll_down;
    public static final AccessibilityActionHolder scroll_right;
    /**
     * The integer passed at construction; toString uses it for the symbolic name, while
     * getActionId reads the wrapped platform action's id instead.
     */
    public final int actionId;
    public final AccessibilityViewCommand command;
    /**
     * Never null after construction: when no platform action is supplied, the constructor builds
     * one from actionId and the label.
     */
    public final Object platformAction;
    /**
     * Argument type recorded for actions that take arguments, such as SelectionCommand for ids 256
     * and 512; null for the rest.
     */
    public final Class commandClass;

    static {
        // Null fallback for the last entry: below API 34 it is passed on, so the constructor
        // builds a plain action from the scroll-in-direction resource id.
        AccessibilityNodeInfo.AccessibilityAction action = null;
        // The first twenty-two ids are the powers of two from 1 up to 2097152, one bit each; the
        // null label makes the constructor create a new platform action for each id.
        new AccessibilityActionHolder(1, (String)null);
        new AccessibilityActionHolder(2, (String)null);
        new AccessibilityActionHolder(4, (String)null);
        new AccessibilityActionHolder(8, (String)null);
        click = new AccessibilityActionHolder(16, (String)null);
        new AccessibilityActionHolder(32, (String)null);
        accessibilityFocus = new AccessibilityActionHolder(64, (String)null);
        clear_accessibility_focus = new AccessibilityActionHolder(128, (String)null);
        new AccessibilityActionHolder(256, SelectionCommand.class);
        new AccessibilityActionHolder(512, SelectionCommand.class);
        new AccessibilityActionHolder(1024, TextCommand.class);
        new AccessibilityActionHolder(2048, TextCommand.class);
        scroll_forward = new AccessibilityActionHolder(4096, (String)null);
        scroll_backward = new AccessibilityActionHolder(8192, (String)null);
        new AccessibilityActionHolder(16384, (String)null);
        new AccessibilityActionHolder(32768, (String)null);
        new AccessibilityActionHolder(65536, (String)null);
        new AccessibilityActionHolder(131072, MoveCommand.class);
        expand = new AccessibilityActionHolder(262144, (String)null);
        collapse = new AccessibilityActionHolder(524288, (String)null);
        dismiss = new AccessibilityActionHolder(1048576, (String)null);
        new AccessibilityActionHolder(2097152, ScreenCommand.class);
        // Read once, then used per entry to choose between a platform constant and null for
        // actions that exist only from a given API level.
        int sdkInt = Build.VERSION.SDK_INT;
        // From here each entry wraps an existing platform action object and stores the matching
        // android.R.id resource id as actionId.
        new AccessibilityActionHolder(
            AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN,
            android.R.id.accessibilityActionShowOnScreen, null, null, null
        );
        new AccessibilityActionHolder(
            AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION,
            android.R.id.accessibilityActionScrollToPosition, null, null, PositionCommand.class
        );
        scroll_up = new AccessibilityActionHolder(
            AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP,
            android.R.id.accessibilityActionScrollUp, null, null, null
        );
        scroll_left = new AccessibilityActionHolder(
            AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT,
            android.R.id.accessibilityActionScrollLeft, null, null, null
        );
        scroll_down = new AccessibilityActionHolder(
            AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN,
            android.R.id.accessibilityActionScrollDown, null, null, null
        );
        scroll_right = new AccessibilityActionHolder(
            AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT,
            android.R.id.accessibilityActionScrollRight, null, null, null
        );
        // Gated entry: on API 28, for example, the first argument is null, so the constructor
        // makes new AccessibilityAction(android.R.id.accessibilityActionPageUp, null) instead of
        // using the platform constant.
        new AccessibilityActionHolder(
            sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null,
            android.R.id.accessibilityActionPageUp, null, null, null
        );
        new AccessibilityActionHolder(
            sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null,
            android.R.id.accessibilityActionPageDown, null, null, null
        );
        new AccessibilityActionHolder(
            sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null,
            android.R.id.accessibilityActionPageLeft, null, null, null
        );
        new AccessibilityActionHolder(
            sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null,
            android.R.id.accessibilityActionPageRight, null, null, null
        );
        new AccessibilityActionHolder(
            AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK,
            android.R.id.accessibilityActionContextClick, null, null, null
        );
        new AccessibilityActionHolder(
            AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS,
            android.R.id.accessibilityActionSetProgress, null, null, ProgressCommand.class
        );
        new AccessibilityActionHolder(
            AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW,
            android.R.id.accessibilityActionMoveWindow, null, null, WindowCommand.class
        );
        new AccessibilityActionHolder(
            AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP,
            android.R.id.accessibilityActionShowTooltip, null, null, null
        );
        new AccessibilityActionHolder(
            AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP,
            android.R.id.accessibilityActionHideTooltip, null, null, null
        );
        // Same pattern with the threshold raised to 30; the drag entries below use 32 and the
        // text-suggestions entry uses 33.
        new AccessibilityActionHolder(
            sdkInt >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null,
            android.R.id.accessibilityActionPressAndHold, null, null, null
        );
        new AccessibilityActionHolder(
            sdkInt >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null,
            android.R.id.accessibilityActionImeEnter, null, null, null
        );
        new AccessibilityActionHolder(
            sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null,
            android.R.id.accessibilityActionDragStart, null, null, null
        );
        new AccessibilityActionHolder(
            sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null,
            android.R.id.accessibilityActionDragDrop, null, null, null
        );
        new AccessibilityActionHolder(
            sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null,
            android.R.id.accessibilityActionDragCancel, null, null, null
        );
        new AccessibilityActionHolder(
            sdkInt >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null,
            android.R.id.accessibilityActionShowTextSuggestions, null, null, null
        );
        new AccessibilityActionHolder(
            sdkInt >= 34 ? CoreBootstrap.scrollInDirectionAction() : action,
            android.R.id.accessibilityActionScrollInDirection, null, null, null
        );
    }

    /**
     * Convenience form with no platform action, command or command class; the platform action is
     * built from actionId and label.
     */
    public AccessibilityActionHolder(int actionId, String label) {
        this(null, actionId, label, null, null);
    }

    /**
     * Convenience form for actions whose arguments have a type; the label is null.
     */
    public AccessibilityActionHolder(int actionId, Class commandClass) {
        this(null, actionId, null, null, commandClass);
    }

    /**
     * Main constructor; both convenience forms delegate here.
     */
    public AccessibilityActionHolder(Object platformAction, int actionId, String label, AccessibilityViewCommand command, Class commandClass) {
        this.actionId = actionId;
        this.command = command;
        if (platformAction == null) {
            this.platformAction = new AccessibilityNodeInfo.AccessibilityAction(actionId, label);
        } else {
            this.platformAction = platformAction;
        }
        this.commandClass = commandClass;
    }

    /**
     * Returns the id of the wrapped platform action, not the actionId field; for entries built
     * from a bare id the two are the value passed in.
     */
    public final int getActionId() {
        return ((AccessibilityNodeInfo.AccessibilityAction)platformAction).getId();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof AccessibilityActionHolder)) {
            return false;
        }
        Object other = ((AccessibilityActionHolder)o).platformAction;
        Object mine = this.platformAction;
        if (mine == null) {
            if (other != null) {
                return false;
            }
        } else if (!mine.equals(other)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object platform = this.platformAction;
        return platform != null ? platform.hashCode() : 0;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AccessibilityActionCompat: ");
        String name = NodeInfoCompat.actionSymbolicName(actionId);
        if (name.equals("ACTION_UNKNOWN")) {
            Object platform;
            Object holder = platform = this.platformAction;
            // The cast requires platformAction to be an AccessibilityAction; anything else throws
            // ClassCastException, here and in getActionId.
            if (((AccessibilityNodeInfo.AccessibilityAction)platform).getLabel() != null) {
                name = ((AccessibilityNodeInfo.AccessibilityAction)holder).getLabel().toString();
            }
        }
        return builder.append(name).toString();
    }
}

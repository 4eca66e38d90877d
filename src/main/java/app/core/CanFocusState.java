package app.core;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.focus.FocusProperties;

/**
 * Implementation of FocusProperties that manages focus state.
 * This implementation handles whether an element can receive focus or not.
 */
public final class CanFocusState implements FocusProperties {
    public static final CanFocusState INSTANCE = new CanFocusState();
    /**
     * Shared by every user of INSTANCE; null means no value has been set yet.
     */
    public static Boolean canFocus;

    /**
     * Determines whether the element can receive focus.
     * @return true if the element can be focused, false otherwise
     */
    @Override
    public final boolean getCanFocus(){
        Boolean current;
        current = CanFocusState.canFocus;
        // Reading before any setCanFocus call fails instead of falling back to a default.
        if(current == null){
            Intrinsics.throwIllegalState("canFocus is read before it is written");
            // Not reached when throwIllegalState throws; it tells the compiler this path ends
            // here.
            throw null;
        }
        return current.booleanValue();
    }

    /**
     * Sets whether the element can receive focus.
     * @param value true to allow focus, false to prevent focus
     */
    @Override
    public final void setCanFocus(boolean value){
        // Boxes the value, so every later read sees this one shared value.
        CanFocusState.canFocus = value;
    }
}

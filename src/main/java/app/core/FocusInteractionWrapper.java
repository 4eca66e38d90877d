package app.core;

import androidx.compose.foundation.interaction.FocusInteraction;

/**
 * A wrapper class that implements the FocusInteraction interface.
 * This class wraps a WrapperGroup and provides it as a FocusInteraction source.
 *
 * @property source The underlying WrapperGroup that represents the focus state
 */
public final class FocusInteractionWrapper implements FocusInteraction {
    /**
     * Stored as given, with no null check.
     */
    public final WrapperGroup source;

    public FocusInteractionWrapper(WrapperGroup source) {
        super();
        this.source = source;
    }
}

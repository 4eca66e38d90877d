/*
 * Defines Jackson format read features as bit flags, each mask a single bit chosen by the
 * constant's position.
 */
package app.core;

import com.fasterxml.jackson.core.FormatFeature;

public enum ReadFeature implements FormatFeature {
    EMPTY_STRING_AS_NULL(true),
    PARSE_BOOLEAN_LIKE_WORDS_AS_STRINGS(false);

    public final boolean _defaultState;
    public final int _mask;

    ReadFeature(boolean defaultState) {
        // EMPTY_STRING_AS_NULL gets 1 and PARSE_BOOLEAN_LIKE_WORDS_AS_STRINGS gets 2, so
        // reordering constants changes stored flags' meaning.
        this._mask = 1 << ordinal();
        this._defaultState = defaultState;
    }

    @Override
    public final boolean enabledByDefault() {
        return this._defaultState;
    }

    @Override
    public final boolean enabledIn(int flags) {
        return (flags & this._mask) != 0;
    }

    @Override
    public final int getMask() {
        return this._mask;
    }
}

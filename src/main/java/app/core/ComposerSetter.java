/*
 * Wraps a Composer as a value. Two wrappers are equal when their composers are equal, and the hash
 * and string forms both come from the wrapped composer.
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;

public final class ComposerSetter {
    public final Composer composer;

    public ComposerSetter(Composer composer) {
        this.composer = composer;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof ComposerSetter) && Intrinsics.areEqual(composer, ((ComposerSetter) obj).composer);
    }

    @Override
    public int hashCode() {
        return composer.hashCode();
    }

    @Override
    public String toString() {
        // The printed label reads SkippableUpdater rather than this class's name.
        return "SkippableUpdater(composer=" + composer + ")";
    }
}

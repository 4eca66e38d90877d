/*
 * Source element with no file: getContainingFile answers SourceFile.NO_SOURCE_FILE, and it prints
 * as NO_SOURCE.
 */
package app.core;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile;

public final class NoSourceElement implements SourceElement {
    @Override
    public final SourceFile getContainingFile() {
        return SourceFile.NO_SOURCE_FILE;
    }

    @Override
    public final String toString() {
        return "NO_SOURCE";
    }

}

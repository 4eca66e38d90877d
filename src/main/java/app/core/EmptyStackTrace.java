/*
 * Holds two shared constants, a default pointer-event state and an empty stack-trace array, plus a
 * helper that appends to a modifier chain a suspending pointer-input element that holds the key
 * and block.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

import kotlin.jvm.functions.Function2;

public abstract class EmptyStackTrace {

    public static final PointerEventState DEFAULT_STATE = new PointerEventState(EmptyMap.INSTANCE, null);

    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    public static final Modifier suspendPointerInput(Modifier modifier, Object key, Function2 block) {
        return modifier.then(new SuspendPointerInputElement(key, null, block, 6));
    }
}

/*
 * Fold step that finds the first ThreadContextElement in a coroutine context: once one is found it
 * is kept, otherwise the current element is taken if it is one.
 */
package app.core;
import kotlin.jvm.internal.Lambda;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.ThreadContextElement;

public final class ThreadContextAccumulator extends Lambda implements Function2 {
    /**
     * A single shared instance with arity 2; it holds no state between calls.
     */
    public static final ThreadContextAccumulator ACCUMULATOR = new ThreadContextAccumulator(2);

    public ThreadContextAccumulator(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ThreadContextElement threadContextElement = (ThreadContextElement) obj;
        CoroutineContext.Element element = (CoroutineContext.Element) obj2;
        // e.g. folding elements [Job, A, B], where A and B are thread context elements, returns A,
        // since A is already held when B arrives.
        if (threadContextElement == null) {
            threadContextElement = element instanceof ThreadContextElement ? (ThreadContextElement) element : null;
        }
        return threadContextElement;
    }
}

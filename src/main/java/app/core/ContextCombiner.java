/*
 * Two-argument function, shared as INSTANCE, that adds one coroutine context element to an
 * accumulated context, in the shape of a fold step.
 */
package app.core;
import kotlin.jvm.internal.Lambda;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CopyableThreadContextElement;

public final class ContextCombiner extends Lambda implements Function2
{
    public static final ContextCombiner INSTANCE;

    public ContextCombiner(final int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object o, final Object o2) {
        final CoroutineContext coroutineContext = (CoroutineContext) o;
        final CoroutineContext.Element element = (CoroutineContext.Element) o2;
        // A CopyableThreadContextElement is added as its copyForChild() result, so the combined
        // context holds a child copy rather than the parent's element. Every other element is
        // added unchanged.
        if (element instanceof CopyableThreadContextElement) {
            o = coroutineContext.plus(((CopyableThreadContextElement)element).copyForChild());
        }
        else {
            o = coroutineContext.plus(element);
        }
        return o;
    }

    static {
        INSTANCE = new ContextCombiner(2);
    }
}

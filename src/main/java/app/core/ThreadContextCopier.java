/*
 * Combines an accumulated coroutine context with one element, in the shape of a fold step. Plain
 * elements are added unchanged. A CopyableThreadContextElement is merged with the element under
 * the same key in the context held by $contextRef, or copied for a child when no such element
 * exists. Each merged key is removed from the held context, so after a full pass it holds only the
 * elements that no incoming element matched.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CopyableThreadContextElement;

public final class ThreadContextCopier extends FunctionLambdaBase implements Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
    public final ValueHolder2 $contextRef;
    public final boolean $copyForChild;

    public ThreadContextCopier(ValueHolder2 contextRef, boolean copyForChild) {
        super(2);
        this.$contextRef = contextRef;
        this.$copyForChild = copyForChild;
    }

    @Override // kotlin.jvm.functions.Function2
    public final CoroutineContext invoke(CoroutineContext coroutineContext, CoroutineContext.Element element) {
        CoroutineContext.Element element2;
        CoroutineContext coroutineContext2 = coroutineContext;
        CoroutineContext.Element element3 = element;
        if (!(element3 instanceof CopyableThreadContextElement)) {
            return coroutineContext2.plus(element3);
        }
        CopyableThreadContextElement copyableThreadContextElement = (CopyableThreadContextElement) element3;
        CoroutineContext coroutineContext3 = (CoroutineContext) this.$contextRef.value;
        CoroutineContext.Key key = element3.getKey();
        // The lookup uses the held context, not the accumulated one.
        element2 = coroutineContext3.get(key);
        if (element2 == null) {
            // copyForChild is applied only when $copyForChild is true; otherwise the element is
            // added as it is.
            if (this.$copyForChild) {
                copyableThreadContextElement = copyableThreadContextElement.copyForChild();
            }
            return coroutineContext2.plus(copyableThreadContextElement);
        }
        // Removing the key first means a later element with the same key finds no match and is not
        // merged again.
        this.$contextRef.value = ((CoroutineContext) this.$contextRef.value).minusKey(element3.getKey());
        return coroutineContext2.plus(copyableThreadContextElement.mergeForChild(element2));
    }
}

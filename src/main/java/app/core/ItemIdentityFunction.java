/*
 * One-argument function that returns its argument, which must be an Item. Any other type fails the
 * cast with ClassCastException.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class ItemIdentityFunction extends LambdaBase implements Function1 {
    public static final ItemIdentityFunction INSTANCE = new ItemIdentityFunction(1);

    public ItemIdentityFunction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        Item item = (Item) obj;
        KotlinSupport.requireParameter(item, "it");
        return item;
    }
}

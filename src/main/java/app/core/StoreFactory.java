/*
 * Zero-argument factory whose kind selects the result: mapFactory, kind 0, creates a new
 * KeyedStore over an empty LinkedHashMap on each call, while nullFactory, kind 1, always returns
 * null.
 */
package app.core;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class StoreFactory extends LambdaBase implements Function0 {
    public static final StoreFactory mapFactory = new StoreFactory(0);
    public static final StoreFactory nullFactory = new StoreFactory(1);
    public final int kind;

    public StoreFactory(int i) {
        super(0);
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new KeyedStore(new LinkedHashMap());
            default:
                return null;
        }
    }
}

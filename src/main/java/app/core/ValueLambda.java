/*
 * A Function1 whose invoke casts its argument according to arity and always returns uf7.a. 0
 * expects a Number, 1 expects a List, and any other value expects a MessageHolder, whose value
 * field is read. The three shared instances cover arities 0, 1 and 2.
 */
package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.core.lm3;
import app.core.uf7;

public final class ValueLambda extends lm3 implements Function1 {
    public final int arity;
    public static final ValueLambda ZERO_ARG = new ValueLambda(0);
    public static final ValueLambda ONE_ARG = new ValueLambda(1);
    public static final ValueLambda TWO_ARG = new ValueLambda(2);

    @Override
    public final Object invoke(Object a1) {
        switch (this.arity) {
            case 0:
                ((Number) a1).longValue();
                break;
            case 1:
                List list = (List) a1;
                break;
            // An argument of the wrong type fails with ClassCastException, and a null argument
            // fails with NullPointerException here.
            default:
                int value = ((MessageHolder) a1).value;
                break;
        }
        return uf7.a;
    }

    public ValueLambda(int i) {
        super(1);
        this.arity = i;
    }
}

/*
 * One Function1 class with five behaviours, chosen by kind. Kinds 0 to 3 describe a function
 * signature on a SemanticsPropertyReceiver2 using the stored text and return Unit2.INSTANCE. Any
 * other kind takes a String line and returns the result of DefinitionFactories.appendTwo on a new
 * StringBuilder, the text and that line.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import app.core.c75;
import app.core.v73;
import app.core.zw5;

public final class FunctionBuilderLambda extends LambdaBase implements Function1 {
    public final int kind;
    public final String text;

    public FunctionBuilderLambda(String text, int kind) {
        super(1);
        this.kind = kind;
        this.text = text;
    }

    public final void buildFunction(SemanticsPropertyReceiver2 receiver) {
        int kind = this.kind;
        String text = this.text;
        // Kind 0 declares one parameter with c75.b and c75.c, and kind 1 declares a return with
        // c75.a. Kind 2 declares a parameter with c75.b and returns BOOLEAN. Kind 3 and any other
        // value reaching here declare two parameters and return BOOLEAN.
        switch (kind) {
            case 0:
                zw5.s(receiver, "$this$function");
                receiver.parameter(text, c75.b, c75.c);
                return;
            case 1:
                zw5.s(receiver, "$this$function");
                receiver.returns(text, c75.a);
                return;
            case 2:
                zw5.s(receiver, "$this$function");
                receiver.parameter(text, c75.b);
                receiver.returnsPrimitive(ValueType.BOOLEAN);
                return;
            default:
                zw5.s(receiver, "$this$function");
                // Two separate one-element arrays hold the same key, c75.b, one for each parameter
                // call, so the two declarations never share an array instance.
                v73[] keys = new v73[1];
                v73[] keys1 = new v73[1];
                v73 key = c75.b;
                keys1[0] = key;
                keys[0] = key;
                receiver.parameter(text, keys1);
                receiver.parameter(text, keys);
                receiver.returnsPrimitive(ValueType.BOOLEAN);
        }
    }

    @Override
    public final Object invoke(Object input) {
        Unit2 unit = Unit2.INSTANCE;
        int kind = this.kind;
        switch (kind) {
            case 0:
                buildFunction((SemanticsPropertyReceiver2) input);
                return unit;
            case 1:
                buildFunction((SemanticsPropertyReceiver2) input);
                return unit;
            case 2:
                buildFunction((SemanticsPropertyReceiver2) input);
                return unit;
            case 3:
                buildFunction((SemanticsPropertyReceiver2) input);
                return unit;
            default:
                String s = (String) input;
                zw5.s(s, "line");
                return DefinitionFactories.appendTwo(new StringBuilder(), text, s);
        }
    }
}

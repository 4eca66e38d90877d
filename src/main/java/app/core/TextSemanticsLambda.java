/*
 * Behaves differently depending on type. Type 0 sets a semantics content description that joins
 * text and descr with ", ". Every other type hands its receiver to applyConfig, which switches on
 * type again. Each branch there makes parameter calls that pair text or descr with a list of
 * TypeQualifiers, then one returns call. invoke always returns Unit2.INSTANCE.
 */
package app.core;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class TextSemanticsLambda extends LambdaBase implements Function1 {
    public final String descr;
    public final String text;
    public final int type;

    public TextSemanticsLambda(int type, String text, String descr) {
        super(1);
        this.type = type;
        this.text = text;
        this.descr = descr;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (type) {
            case 0:
                // For example, text "Save" and descr "button" give the description "Save, button".
                SemanticsHelpers.setContentDescription((SemanticsPropertyReceiver) obj, this.text + ", " + this.descr);
                return Unit2.INSTANCE;
            case 1:
                // Cases 1 to 5 and the default branch all cast the argument to
                // SemanticsPropertyReceiver2, so a receiver of any other type throws
                // ClassCastException here.
                applyConfig((SemanticsPropertyReceiver2) obj);
                return Unit2.INSTANCE;
            case 2:
                applyConfig((SemanticsPropertyReceiver2) obj);
                return Unit2.INSTANCE;
            case 3:
                applyConfig((SemanticsPropertyReceiver2) obj);
                return Unit2.INSTANCE;
            case 4:
                applyConfig((SemanticsPropertyReceiver2) obj);
                return Unit2.INSTANCE;
            case 5:
                applyConfig((SemanticsPropertyReceiver2) obj);
                return Unit2.INSTANCE;
            default:
                applyConfig((SemanticsPropertyReceiver2) obj);
                return Unit2.INSTANCE;
        }
    }

    public final void applyConfig(SemanticsPropertyReceiver2 semanticsPropertyReceiver2) {
        switch (this.type) {
            case 1:
                // A null receiver is rejected before any parameter or returns call is made.
                RuntimeChecks.checkNotNullParameter(semanticsPropertyReceiver2, "$this$function");
                // For type 1, text is declared with NOT_PLATFORM alone. descr is declared with
                // NOT_PLATFORM, NOT_PLATFORM, NULLABLE, NULLABLE, where the last two slots are
                // filled after the text call because that call uses a different array. The return
                // is text with NULLABLE.
                TypeQualifiers[] semanticsPropertyKeyArr = new TypeQualifiers[4];
                TypeQualifiers[] semanticsPropertyKeyArr2 = new TypeQualifiers[1];
                TypeQualifiers semanticsPropertyKey = TypeQualifierConstants.NOT_PLATFORM;
                semanticsPropertyKeyArr2[0] = semanticsPropertyKey;
                semanticsPropertyKeyArr[0] = semanticsPropertyKey;
                semanticsPropertyKeyArr[1] = semanticsPropertyKey;
                semanticsPropertyReceiver2.parameter(this.text, semanticsPropertyKeyArr2);
                TypeQualifiers semanticsPropertyKey2 = TypeQualifierConstants.NULLABLE;
                semanticsPropertyKeyArr[2] = semanticsPropertyKey2;
                semanticsPropertyKeyArr[3] = semanticsPropertyKey2;
                semanticsPropertyReceiver2.parameter(this.descr, semanticsPropertyKeyArr);
                semanticsPropertyReceiver2.returns(this.text, semanticsPropertyKey2);
                return;
            case 2:
                RuntimeChecks.checkNotNullParameter(semanticsPropertyReceiver2, "$this$function");
                // For type 2, text is declared with NOT_PLATFORM and descr with three NOT_PLATFORM
                // entries. The return is text with a single NOT_PLATFORM, which is placed into its
                // array just before the returns call.
                TypeQualifiers[] semanticsPropertyKeyArr3 = new TypeQualifiers[1];
                TypeQualifiers[] semanticsPropertyKeyArr4 = new TypeQualifiers[3];
                TypeQualifiers[] semanticsPropertyKeyArr5 = new TypeQualifiers[1];
                TypeQualifiers semanticsPropertyKey3 = TypeQualifierConstants.NOT_PLATFORM;
                semanticsPropertyKeyArr5[0] = semanticsPropertyKey3;
                semanticsPropertyKeyArr4[0] = semanticsPropertyKey3;
                semanticsPropertyKeyArr4[1] = semanticsPropertyKey3;
                semanticsPropertyKeyArr4[2] = semanticsPropertyKey3;
                semanticsPropertyReceiver2.parameter(this.text, semanticsPropertyKeyArr5);
                semanticsPropertyKeyArr3[0] = semanticsPropertyKey3;
                semanticsPropertyReceiver2.parameter(this.descr, semanticsPropertyKeyArr4);
                semanticsPropertyReceiver2.returns(this.text, semanticsPropertyKeyArr3);
                return;
            case 3:
                RuntimeChecks.checkNotNullParameter(semanticsPropertyReceiver2, "$this$function");
                // For type 3, text is declared with NOT_PLATFORM. descr is declared with
                // NOT_PLATFORM, NOT_PLATFORM, NOT_NULLABLE, NULLABLE. The return is text with
                // NULLABLE.
                TypeQualifiers[] semanticsPropertyKeyArr6 = new TypeQualifiers[4];
                TypeQualifiers[] semanticsPropertyKeyArr7 = new TypeQualifiers[1];
                TypeQualifiers semanticsPropertyKey4 = TypeQualifierConstants.NOT_PLATFORM;
                semanticsPropertyKeyArr7[0] = semanticsPropertyKey4;
                semanticsPropertyKeyArr6[0] = semanticsPropertyKey4;
                semanticsPropertyKeyArr6[1] = semanticsPropertyKey4;
                semanticsPropertyReceiver2.parameter(this.text, semanticsPropertyKeyArr7);
                semanticsPropertyKeyArr6[2] = TypeQualifierConstants.NOT_NULLABLE;
                TypeQualifiers key = TypeQualifierConstants.NULLABLE;
                semanticsPropertyKeyArr6[3] = key;
                semanticsPropertyReceiver2.parameter(this.descr, semanticsPropertyKeyArr6);
                semanticsPropertyReceiver2.returns(this.text, key);
                return;
            case 4:
                RuntimeChecks.checkNotNullParameter(semanticsPropertyReceiver2, "$this$function");
                // For type 4, text is declared twice: first with NOT_PLATFORM, then with
                // NOT_NULLABLE. descr is declared with NOT_PLATFORM, NOT_NULLABLE, NOT_NULLABLE,
                // NULLABLE. The return is text with NULLABLE.
                TypeQualifiers[] semanticsPropertyKeyArr8 = new TypeQualifiers[4];
                TypeQualifiers[] semanticsPropertyKeyArr9 = new TypeQualifiers[1];
                TypeQualifiers key2 = TypeQualifierConstants.NOT_PLATFORM;
                semanticsPropertyKeyArr9[0] = key2;
                semanticsPropertyKeyArr8[0] = key2;
                semanticsPropertyReceiver2.parameter(this.text, semanticsPropertyKeyArr9);
                TypeQualifiers[] semanticsPropertyKeyArr10 = new TypeQualifiers[1];
                TypeQualifiers key3 = TypeQualifierConstants.NOT_NULLABLE;
                semanticsPropertyKeyArr10[0] = key3;
                semanticsPropertyKeyArr8[1] = key3;
                semanticsPropertyKeyArr8[2] = key3;
                semanticsPropertyReceiver2.parameter(this.text, semanticsPropertyKeyArr10);
                TypeQualifiers key5 = TypeQualifierConstants.NULLABLE;
                semanticsPropertyKeyArr8[3] = key5;
                semanticsPropertyReceiver2.parameter(this.descr, semanticsPropertyKeyArr8);
                semanticsPropertyReceiver2.returns(this.text, key5);
                return;
            case 5:
                RuntimeChecks.checkNotNullParameter(semanticsPropertyReceiver2, "$this$function");
                // For type 5, there is a single parameter call, for text with NOT_NULLABLE, and no
                // parameter call for descr. The return is descr with NOT_PLATFORM and
                // NOT_NULLABLE.
                TypeQualifiers[] semanticsPropertyKeyArr11 = new TypeQualifiers[2];
                TypeQualifiers[] semanticsPropertyKeyArr12 = new TypeQualifiers[1];
                TypeQualifiers key4 = TypeQualifierConstants.NOT_NULLABLE;
                semanticsPropertyKeyArr12[0] = key4;
                semanticsPropertyReceiver2.parameter(this.text, semanticsPropertyKeyArr12);
                semanticsPropertyKeyArr11[0] = TypeQualifierConstants.NOT_PLATFORM;
                semanticsPropertyKeyArr11[1] = key4;
                semanticsPropertyReceiver2.returns(this.descr, semanticsPropertyKeyArr11);
                return;
            default:
                // Types 6 and up, negative types, and type 0 all land here, although invoke never
                // sends type 0 to this method. text is declared NULLABLE, and the return is descr
                // with NOT_PLATFORM and NOT_NULLABLE.
                RuntimeChecks.checkNotNullParameter(semanticsPropertyReceiver2, "$this$function");
                semanticsPropertyReceiver2.parameter(this.text, TypeQualifierConstants.NULLABLE);
                semanticsPropertyReceiver2.returns(this.descr, TypeQualifierConstants.NOT_PLATFORM, TypeQualifierConstants.NOT_NULLABLE);
                return;
        }
    }
}

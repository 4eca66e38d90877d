/*
 * One lambda class shared by many call sites, with kind choosing the body. Kinds 0 to 8 and 12 run
 * applySemantics, which sets a content description, test tag, heading, text or role from label on
 * a SemanticsPropertyReceiver. Kinds 9 and 10 return whether a string argument equals label. Kind
 * 11, kinds 13 to 29 and any other value run addFunctions, which declares signatures named label
 * on a SemanticsPropertyReceiver2. The argument type of invoke therefore depends on kind, and a
 * mismatch fails at the cast.
 */
package app.core;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class SemanticsBlock extends LambdaBase implements Function1 {
    // Selects which of the shared lambda bodies this instance runs.
    public final /* synthetic */ int kind;
    /**
     * Text used by every body: as description, test tag, text content, comparison value or
     * signature name.
     */
    public final /* synthetic */ String label;

    public /* synthetic */ SemanticsBlock(String str, int i) {
        super(1);
        this.kind = i;
        this.label = str;
    }

    /**
     * Through invoke, only kinds 0 to 8 and 12 reach this method. Kind 12 has no case here and
     * takes the default, which sets the description and role 5 like kinds 0 and 7.
     */
    public final void applySemantics(SemanticsPropertyReceiver semantics) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 7 and the default pair the description with role 5; kind 8 sets the
                // description alone.
                SemanticsSetters.setContentDescription(semantics, this.label);
                SemanticsSetters.setRole(semantics, 5);
                return;
            case 1:
                // Kinds 1 and 3 do the same thing: both set the test tag.
                SemanticsSetters.setTestTag(semantics, this.label);
                return;
            case 2:
                // Kinds 2 and 5 mark the node as a heading before describing it.
                SemanticsSetters.markHeading(semantics);
                SemanticsSetters.setContentDescription(semantics, this.label);
                return;
            case 3:
                SemanticsSetters.setTestTag(semantics, this.label);
                return;
            case 4:
                // Kinds 4 and 6 store label as a one-element text list rather than a description,
                // and set role 0; the 6 passed to StyledText is kept as written.
                StyledText eoVar = new StyledText(this.label, null, 6);
                KProperty[] kPropertyArr = SemanticsSetters.delegatedProperties;
                semantics.set(SemanticsKeys.text, ModifierComposer.listOf(eoVar));
                SemanticsSetters.setRole(semantics, 0);
                return;
            case 5:
                SemanticsSetters.markHeading(semantics);
                SemanticsSetters.setContentDescription(semantics, this.label);
                return;
            case 6:
                StyledText eoVar2 = new StyledText(this.label, null, 6);
                KProperty[] kPropertyArr2 = SemanticsSetters.delegatedProperties;
                semantics.set(SemanticsKeys.text, ModifierComposer.listOf(eoVar2));
                SemanticsSetters.setRole(semantics, 0);
                return;
            case 7:
                SemanticsSetters.setContentDescription(semantics, this.label);
                SemanticsSetters.setRole(semantics, 5);
                return;
            case 8:
                SemanticsSetters.setContentDescription(semantics, this.label);
                return;
            default:
                SemanticsSetters.setContentDescription(semantics, this.label);
                SemanticsSetters.setRole(semantics, 5);
                return;
        }
    }

    /**
     * Through invoke this is reached for kind 11, kinds 13 to 29 and any unknown kind. Each case
     * checks that the receiver is not null and then declares label with a fixed pattern of
     * ArgumentTypes. Kinds without a case here, among them 11 and 29, take the default, a single
     * variadic EXTENDED form.
     */
    public final void addFunctions(SemanticsPropertyReceiver2 semanticsPropertyReceiver2) {
        switch (this.kind) {
            case 13:
                // Kind 13 registers one form with two STANDARD arguments, the same as kind 22.
                RuntimeChecks.checkParameterNotNull(semanticsPropertyReceiver2, "$this$function");
                ArgumentType pVar = ArgumentTypes.STANDARD;
                semanticsPropertyReceiver2.addSignature(this.label, pVar, pVar);
                return;
            case 14:
                RuntimeChecks.checkParameterNotNull(semanticsPropertyReceiver2, "$this$function");
                semanticsPropertyReceiver2.addSignature(this.label, ArgumentTypes.STANDARD);
                return;
            case 15:
                // Kind 15 calls addSignature twice with the same single argument, as do the first
                // two calls of kinds 17, 24 and 25; whether repeats are kept is up to the
                // receiver.
                RuntimeChecks.checkParameterNotNull(semanticsPropertyReceiver2, "$this$function");
                ArgumentType pVar2 = ArgumentTypes.STANDARD;
                semanticsPropertyReceiver2.addSignature(this.label, pVar2);
                semanticsPropertyReceiver2.addSignature(this.label, pVar2);
                return;
            case 16:
                RuntimeChecks.checkParameterNotNull(semanticsPropertyReceiver2, "$this$function");
                ArgumentType pVar3 = ArgumentTypes.STANDARD;
                // Kind 16 allows one fixed argument and then a variadic one.
                semanticsPropertyReceiver2.addSignature(this.label, pVar3);
                semanticsPropertyReceiver2.addVariadicSignature(this.label, pVar3);
                return;
            case 17:
                RuntimeChecks.checkParameterNotNull(semanticsPropertyReceiver2, "$this$function");
                ArgumentType pVar4 = ArgumentTypes.STANDARD;
                semanticsPropertyReceiver2.addSignature(this.label, pVar4);
                semanticsPropertyReceiver2.addSignature(this.label, pVar4);
                semanticsPropertyReceiver2.addVariadicSignature(this.label, pVar4);
                return;
            case 18:
                RuntimeChecks.checkParameterNotNull(semanticsPropertyReceiver2, "$this$function");
                semanticsPropertyReceiver2.addVariadicSignature(this.label, ArgumentTypes.STANDARD);
                return;
            case 19:
                RuntimeChecks.checkParameterNotNull(semanticsPropertyReceiver2, "$this$function");
                ArgumentType pVar5 = ArgumentTypes.STANDARD;
                semanticsPropertyReceiver2.addSignature(this.label, pVar5, pVar5);
                // Kinds 19 and 26 also set a BOOLEAN return type, after their signatures are
                // added.
                semanticsPropertyReceiver2.setReturnType(ValueKind.BOOLEAN);
                return;
            case 20:
                RuntimeChecks.checkParameterNotNull(semanticsPropertyReceiver2, "$this$function");
                ArgumentType pVar6 = ArgumentTypes.STANDARD;
                // Kinds 20 and 21 declare the same variadic form with two STANDARD types.
                semanticsPropertyReceiver2.addVariadicSignature(this.label, pVar6, pVar6);
                return;
            case 21:
                RuntimeChecks.checkParameterNotNull(semanticsPropertyReceiver2, "$this$function");
                ArgumentType pVar7 = ArgumentTypes.STANDARD;
                semanticsPropertyReceiver2.addVariadicSignature(this.label, pVar7, pVar7);
                return;
            case 22:
                RuntimeChecks.checkParameterNotNull(semanticsPropertyReceiver2, "$this$function");
                ArgumentType pVar8 = ArgumentTypes.STANDARD;
                semanticsPropertyReceiver2.addSignature(this.label, pVar8, pVar8);
                return;
            case 23:
                RuntimeChecks.checkParameterNotNull(semanticsPropertyReceiver2, "$this$function");
                String str = this.label;
                ArgumentType pVar9 = ArgumentTypes.STANDARD;
                semanticsPropertyReceiver2.addSignature(str, pVar9, pVar9, pVar9);
                return;
            case 24:
                RuntimeChecks.checkParameterNotNull(semanticsPropertyReceiver2, "$this$function");
                ArgumentType pVar10 = ArgumentTypes.STANDARD;
                semanticsPropertyReceiver2.addSignature(this.label, pVar10);
                semanticsPropertyReceiver2.addSignature(this.label, pVar10);
                // Kinds 24 and 25 end with a variadic ALTERNATE form, unlike the STANDARD tails
                // elsewhere.
                semanticsPropertyReceiver2.addVariadicSignature(this.label, ArgumentTypes.ALTERNATE);
                return;
            case 25:
                RuntimeChecks.checkParameterNotNull(semanticsPropertyReceiver2, "$this$function");
                ArgumentType pVar11 = ArgumentTypes.STANDARD;
                semanticsPropertyReceiver2.addSignature(this.label, pVar11);
                semanticsPropertyReceiver2.addSignature(this.label, pVar11);
                semanticsPropertyReceiver2.addVariadicSignature(this.label, ArgumentTypes.ALTERNATE);
                return;
            case 26:
                RuntimeChecks.checkParameterNotNull(semanticsPropertyReceiver2, "$this$function");
                ArgumentType pVar12 = ArgumentTypes.STANDARD;
                semanticsPropertyReceiver2.addSignature(this.label, pVar12);
                semanticsPropertyReceiver2.addSignature(this.label, pVar12);
                semanticsPropertyReceiver2.addSignature(this.label, pVar12);
                semanticsPropertyReceiver2.setReturnType(ValueKind.BOOLEAN);
                return;
            case 27:
                RuntimeChecks.checkParameterNotNull(semanticsPropertyReceiver2, "$this$function");
                String str2 = this.label;
                ArgumentType pVar13 = ArgumentTypes.STANDARD;
                semanticsPropertyReceiver2.addSignature(str2, pVar13, pVar13, pVar13, pVar13);
                return;
            case 28:
                RuntimeChecks.checkParameterNotNull(semanticsPropertyReceiver2, "$this$function");
                String str3 = this.label;
                ArgumentType pVar14 = ArgumentTypes.STANDARD;
                // Kind 28 mixes a STANDARD and an EXTENDED type in one variadic form.
                semanticsPropertyReceiver2.addVariadicSignature(str3, pVar14, ArgumentTypes.EXTENDED);
                return;
            default:
                RuntimeChecks.checkParameterNotNull(semanticsPropertyReceiver2, "$this$function");
                semanticsPropertyReceiver2.addVariadicSignature(this.label, ArgumentTypes.EXTENDED);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Every path except kinds 9 and 10 returns the Unit instance.
        Unit2 unit2 = Unit2.INSTANCE;
        String str = this.label;
        switch (this.kind) {
            case 0:
                applySemantics((SemanticsPropertyReceiver) obj);
                return unit2;
            case 1:
                applySemantics((SemanticsPropertyReceiver) obj);
                return unit2;
            case 2:
                applySemantics((SemanticsPropertyReceiver) obj);
                return unit2;
            case 3:
                applySemantics((SemanticsPropertyReceiver) obj);
                return unit2;
            case 4:
                applySemantics((SemanticsPropertyReceiver) obj);
                return unit2;
            case 5:
                applySemantics((SemanticsPropertyReceiver) obj);
                return unit2;
            case 6:
                applySemantics((SemanticsPropertyReceiver) obj);
                return unit2;
            case 7:
                applySemantics((SemanticsPropertyReceiver) obj);
                return unit2;
            case 8:
                applySemantics((SemanticsPropertyReceiver) obj);
                return unit2;
            case 9:
                // Kinds 9 and 10 act as a predicate, returning a Boolean that tells whether the
                // string argument equals label.
                return Boolean.valueOf(RuntimeChecks.areEqual((String) obj, str));
            case 10:
                return Boolean.valueOf(RuntimeChecks.areEqual((String) obj, str));
            case 11:
            // Kind 11 shares the default arm, so it and any out-of-range kind go to addFunctions.
            default:
                addFunctions((SemanticsPropertyReceiver2) obj);
                return unit2;
            case 12:
                // Kind 12 goes to applySemantics, where it falls to that method's default.
                applySemantics((SemanticsPropertyReceiver) obj);
                return unit2;
            case 13:
                addFunctions((SemanticsPropertyReceiver2) obj);
                return unit2;
            case 14:
                addFunctions((SemanticsPropertyReceiver2) obj);
                return unit2;
            case 15:
                addFunctions((SemanticsPropertyReceiver2) obj);
                return unit2;
            case 16:
                addFunctions((SemanticsPropertyReceiver2) obj);
                return unit2;
            case 17:
                addFunctions((SemanticsPropertyReceiver2) obj);
                return unit2;
            case 18:
                addFunctions((SemanticsPropertyReceiver2) obj);
                return unit2;
            case 19:
                addFunctions((SemanticsPropertyReceiver2) obj);
                return unit2;
            case 20:
                addFunctions((SemanticsPropertyReceiver2) obj);
                return unit2;
            case 21:
                addFunctions((SemanticsPropertyReceiver2) obj);
                return unit2;
            case 22:
                addFunctions((SemanticsPropertyReceiver2) obj);
                return unit2;
            case 23:
                addFunctions((SemanticsPropertyReceiver2) obj);
                return unit2;
            case 24:
                addFunctions((SemanticsPropertyReceiver2) obj);
                return unit2;
            case 25:
                addFunctions((SemanticsPropertyReceiver2) obj);
                return unit2;
            case 26:
                addFunctions((SemanticsPropertyReceiver2) obj);
                return unit2;
            case 27:
                addFunctions((SemanticsPropertyReceiver2) obj);
                return unit2;
            case 28:
                addFunctions((SemanticsPropertyReceiver2) obj);
                return unit2;
            case 29:
                addFunctions((SemanticsPropertyReceiver2) obj);
                return unit2;
        }
    }
}

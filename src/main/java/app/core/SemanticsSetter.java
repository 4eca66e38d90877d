/*
 * Function objects shared through three static instances, with kind choosing the behavior. Kinds 0
 * and 2 only cast their argument to ScopeNode and return the unit value. Kind 1 sets the MARKER
 * semantics property to the unit value on the receiver it is given. An argument of the wrong type
 * makes the cast throw ClassCastException.
 */
package app.core;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class SemanticsSetter extends LambdaBase implements Function1 {
    public static final SemanticsSetter BLANK_ALT;
    public static final SemanticsSetter BLANK;
    public static final SemanticsSetter ROLE_SETTER;
    public final int kind;

    static {
        BLANK = new SemanticsSetter(0);
        ROLE_SETTER = new SemanticsSetter(1);
        BLANK_ALT = new SemanticsSetter(2);
    }

    public SemanticsSetter(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object install) {
        UnitValue s = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0: {
                ScopeNode node = (ScopeNode) install;
                return s;
            }
            case 1: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) install;
                KProperty[] kPropertyArr = SemanticsActions.PROPERTIES;
                receiver.set(SemanticsKeys.MARKER, s);
                return s;
            }
            // Any kind other than 0 and 1 lands here, including BLANK_ALT's kind 2.
            default: {
                ScopeNode node = (ScopeNode) install;
                return s;
            }
        }
    }
}

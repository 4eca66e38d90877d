/*
 * One-argument lambda whose behaviour is fixed by variant, with six shared instances for variants
 * 0 to 5. Variants 0 and 3 set the primaryMarker and secondaryMarker semantics properties to Unit
 * on the receiver; 1, 2 and 4 only cast their argument; any other variant refreshes a
 * RefreshableView. Every branch returns Unit.
 */
package app.core;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class VariantLambda extends LambdaBase implements Function1 {
    public static final VariantLambda VARIANT_0 = new VariantLambda(0);
    public static final VariantLambda VARIANT_1 = new VariantLambda(1);
    public static final VariantLambda VARIANT_2 = new VariantLambda(2);
    public static final VariantLambda VARIANT_3 = new VariantLambda(3);
    public static final VariantLambda VARIANT_4 = new VariantLambda(4);
    public static final VariantLambda VARIANT_5 = new VariantLambda(5);
    public final int variant;

    public VariantLambda(int i2) {
        super(1);
        this.variant = i2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p) {
        switch (this.variant) {
            case 0: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) p;
                KProperty[] delegatedProperties = SemanticsDelegates.properties;
                receiver.set(SemanticsFlags.primaryMarker, Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            // Only the cast and unboxing happen, so a null or non-Number argument throws; the
            // value itself is discarded.
            case 1:
                ((Number) p).longValue();
                return Unit.INSTANCE;
            case 2: {
                ScopeNode node = (ScopeNode) p;
                return Unit.INSTANCE;
            }
            case 3: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) p;
                KProperty[] delegatedProperties = SemanticsDelegates.properties;
                receiver.set(SemanticsFlags.secondaryMarker, Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4: {
                ScopeNode node = (ScopeNode) p;
                return Unit.INSTANCE;
            }
            default:
                RefreshableView view = (RefreshableView) p;
                // A view not attached to a window is left alone, so calling this on a detached
                // view does nothing.
                if (view.isAttachedToWindow()) {
                    view.refresh();
                }
                return Unit.INSTANCE;
        }
    }
}

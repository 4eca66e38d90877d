/*
 * Composes a box whose layer is driven by a visibility state and which hosts a background
 * container with the captured color, shape and content. The Object-typed invoke unwraps the
 * composer and the changed mask, then delegates to the typed invoke. Both variants run the same
 * steps and differ only in the number passed to StateReadLambda. Each pass either skips, or it
 * remembers a state-reading lambda, builds a layer modifier from it, emits a layout node by hand
 * with a box measure policy, and composes BackgroundContainer inside that node.
 */
package app.core;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BoxContentLambda extends LambdaBase implements Function2 {
    /**
     * Chooses the branch in both invoke methods: 0 picks the first, and any other value picks the
     * second.
     */
    public final int variant;
    public final Function2 content;
    public final long backgroundColor;
    public final ContainerShape shape;
    /**
     * Stored from the VisibilityState constructor argument and used as the key of the remembered
     * lambda, so a different state instance rebuilds that lambda.
     */
    public final State visibleState;

    public BoxContentLambda(VisibilityState state, long j, ContainerShape shape, Function2 function2, int i) {
        super(2);
        this.variant = i;
        this.visibleState = state;
        this.backgroundColor = j;
        this.shape = shape;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return UnitValue.INSTANCE;
            default:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return UnitValue.INSTANCE;
        }
    }

    public final void invoke(Composer composer, int i) {
        LayoutAlignment alignment = androidx.compose.ui.b.a;
        EmptyMarker emptyMarker = ComposerDefaults.EMPTY;
        androidx.compose.ui.k baseModifier = androidx.compose.ui.k.b;
        int n = this.variant;
        State state = this.visibleState;
        switch (n) {
            case 0:
            // Skips only when the low two bits of the changed mask equal 2 and the composer allows
            // skipping; for example, a mask of 6 has low bits 2 and skips, while 7 has low bits 3
            // and recomposes.
            if ((i & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                boolean changed = composer.changed(state);
                Object rememberedValue = composer.rememberedValue();
                // The lambda is rebuilt when the state changed or when nothing has been remembered
                // yet, which the EMPTY marker signals on first composition; otherwise the earlier
                // instance is reused so the modifier stays stable.
                if (changed || rememberedValue == emptyMarker) {
                    rememberedValue = new StateReadLambda(state, 1);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function1 function1 = (Function1) rememberedValue;
                Modifier layerModifier = androidx.compose.ui.graphics.a_2.t(baseModifier, function1);
                long j = this.backgroundColor;
                ContainerShape containerShape = this.shape;
                Function2 function2 = this.content;
                MeasurePolicy measurePolicyBoxMeasurePolicy = BoxMeasurePolicies.boxMeasurePolicy(alignment, false);
                // The composite key hash and the current locals are captured here so they can be
                // written into the node below.
                int compoundKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier materializedModifier = ModifierComposer.materializeModifier(composer, layerModifier);
                NodeFactory nodeFactory = ComposeUiNodeKeys.CONSTRUCTOR;
                // Emitting a node needs a real applier; without one the helper throws, and the
                // throw null that follows ends the path in case it returns.
                if (!(composer.getApplier() instanceof Applier)) {
                    ChangedFlags.throwApplierException();
                    throw null;
                }
                composer.startReusableNode();
                // A new node is created while inserting; on recomposition the node already at this
                // position is reused instead.
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerHelpers.set(composer, measurePolicyBoxMeasurePolicy, ComposeUiNodeKeys.SET_MEASURE_POLICY);
                ComposerHelpers.set(composer, currentCompositionLocalMap, ComposeUiNodeKeys.SET_RESOLVED_COMPOSITION_LOCALS);
                NodeSetter nodeSetter = ComposeUiNodeKeys.SET_COMPOSITE_KEY_HASH;
                // The key hash is written only on insertion or when the value remembered at this
                // slot differs from it, which avoids a redundant update on recomposition.
                if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), compoundKeyHash)) {
                    ComposeNodeInitializer.initialize(compoundKeyHash, composer, compoundKeyHash, nodeSetter);
                }
                ComposerHelpers.set(composer, materializedModifier, ComposeUiNodeKeys.SET_MODIFIER);
                // The child content is composed after the node's properties are set and before
                // endNode, so it becomes this node's child.
                BackgroundContainer.create(j, containerShape, function2, composer, 0);
                composer.endNode();
            }
            return;
        default:
            // Applies the same skip rule as the first variant, but returns early instead of
            // wrapping the work in an else.
            if ((i & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            boolean changed2 = composer.changed(state);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == emptyMarker) {
                // This is the only difference from the first variant: the lambda is built with 2
                // instead of 1.
                rememberedValue2 = new StateReadLambda(state, 2);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function1 function12 = (Function1) rememberedValue2;
            Modifier layerModifier2 = androidx.compose.ui.graphics.a_2.t(baseModifier, function12);
            long j2 = this.backgroundColor;
            ContainerShape containerShape2 = this.shape;
            Function2 function22 = this.content;
            MeasurePolicy measurePolicyBoxMeasurePolicy2 = BoxMeasurePolicies.boxMeasurePolicy(alignment, false);
            int compoundKeyHash2 = composer.getCompoundKeyHash();
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier2 = ModifierComposer.materializeModifier(composer, layerModifier2);
            NodeFactory nodeFactory2 = ComposeUiNodeKeys.CONSTRUCTOR;
            if (!(composer.getApplier() instanceof Applier)) {
                ChangedFlags.throwApplierException();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory2);
            } else {
                composer.useNode();
            }
            ComposerHelpers.set(composer, measurePolicyBoxMeasurePolicy2, ComposeUiNodeKeys.SET_MEASURE_POLICY);
            ComposerHelpers.set(composer, currentCompositionLocalMap2, ComposeUiNodeKeys.SET_RESOLVED_COMPOSITION_LOCALS);
            NodeSetter nodeSetter2 = ComposeUiNodeKeys.SET_COMPOSITE_KEY_HASH;
            if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), compoundKeyHash2)) {
                ComposeNodeInitializer.initialize(compoundKeyHash2, composer, compoundKeyHash2, nodeSetter2);
            }
            ComposerHelpers.set(composer, materializedModifier2, ComposeUiNodeKeys.SET_MODIFIER);
            BackgroundContainer.create(j2, containerShape2, function22, composer, 0);
            composer.endNode();
            break;
        }
    }
}

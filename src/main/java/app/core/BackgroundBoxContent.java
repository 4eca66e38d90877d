/*
 * Emits one layout node for a Compose content block that receives a modifier, the composer and a
 * changed-flags int. The modifier is combined with a remembered lambda over offsetState. The node
 * then gets a box measure policy, the current locals and the key hash, and
 * BackgroundContainer.content draws the stored tint, shape and content inside it before the node
 * is closed. The start-node and end-node calls must stay paired, because every child emitted
 * between them belongs to this node.
 */
package app.core;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BackgroundBoxContent extends LambdaBase implements Function3 {
    /**
     * State handed to the remembered lambda; a different State instance causes that lambda to be
     * rebuilt.
     */
    public final State offsetState;
    public final long tint;
    public final Modifier2 shape;
    public final Function2 content;

    public BackgroundBoxContent(AnimatedValueState state, long j, Modifier2 modifier2, Function2 function2) {
        super(3);
        this.offsetState = state;
        this.tint = j;
        this.shape = modifier2;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer2 = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        int i = intValue & 6;
        // Bits 6 hold what the caller knows about the modifier. When both bits are clear, the
        // composer is asked and sets 4 for changed or 2 for unchanged, so the skip test below sees
        // a definite answer.
        if (i == 0) {
            intValue = intValue | (composer2.changed(modifier) ? 4 : 2);
        }
        // Skip recomposition when nothing changed and the composer allows skipping.
        if ((intValue & 19) == 18 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            State offsetState = this.offsetState;
            boolean changed = composer2.changed(offsetState);
            Object rememberedValue = composer2.rememberedValue();
            // Only a new offsetState or an empty slot builds a fresh lambda, so recompositions
            // with the same state pass the same instance to the modifier helper.
            if (changed || rememberedValue == ComposerDefaults.EMPTY) {
                rememberedValue = new StateReadLambda(offsetState, 0);
                composer2.updateRememberedValue(rememberedValue);
            }
            Modifier modifier2 = androidx.compose.ui.graphics.a_2.t(modifier, (Function1) rememberedValue);
            long tint = this.tint;
            Modifier2 shape = this.shape;
            Function2 function2 = this.content;
            MeasurePolicy measurePolicy = BoxPolicies.boxMeasurePolicy(androidx.compose.ui.b.a, false);
            int hashCode2 = composer2.getCompoundKeyHash();
            CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
            Modifier composeWith = ModifierComposer.materialize(composer2, modifier2);
            ComposeUiNode.d.getClass();
            NodeFactory factory = ComposeUiNodeKeys.constructor;
            // A composer whose applier is not an Applier cannot host the node, so the method
            // reports it and goes no further.
            if (!(composer2.getApplier() instanceof Applier)) {
                ChangedFlags.reportInvalidApplier();
                throw null;
            }
            composer2.startReusableNode();
            // On first composition the node is created from the factory; on later passes the
            // existing node is reused and only its values are updated.
            if (composer2.getInserting()) {
                composer2.createNode(factory);
            } else {
                composer2.useNode();
            }
            ComposerHelpers.setNodeValue(composer2, measurePolicy, ComposeUiNodeKeys.setMeasurePolicy);
            ComposerHelpers.setNodeValue(composer2, localMap, ComposeUiNodeKeys.setLocalMap);
            NodeSetter keyHashSetter = ComposeUiNodeKeys.setCompositeKeyHash;
            // The key hash is written only on insertion or when it differs from the remembered
            // value, which avoids redundant node updates.
            if (composer2.getInserting() || !RuntimeChecks.areEqual(composer2.rememberedValue(), hashCode2)) {
                ComposeNodeInitializer.applyCompositeKeyHash(hashCode2, composer2, hashCode2, keyHashSetter);
            }
            ComposerHelpers.setNodeValue(composer2, composeWith, ComposeUiNodeKeys.setModifier);
            // Children emitted here, before endNode, become the node's content; the trailing 0
            // passes no changed flags.
            BackgroundContainer.content(tint, shape, function2, composer2, 0);
            composer2.endNode();
        }
        return Unit2.INSTANCE;
    }
}

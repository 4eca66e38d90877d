/*
 * Composable lambda that emits one layout node with a vertical column measure policy and runs the
 * given content inside it. It builds the node's modifier from the caller's modifier and the scroll
 * state, creates or reuses the node, writes the policy, composition locals, key hash and modifier
 * into it, invokes the content, then closes the node.
 */
package app.core;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BoxContentLambda2 extends LambdaBase implements Function2 {
    public final Modifier modifier;
    public final ContentScrollState scope;
    public final Function3 content;

    public BoxContentLambda2(Modifier modifier, ContentScrollState scope, Function3 content) {
        super(2);
        this.modifier = modifier;
        this.scope = scope;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The group is skipped only when the low two bits of the changed flags equal 2 and the
        // composer may skip; e.g. flags 6 give 6 & 3 = 2, so a skipping composer jumps straight to
        // the group end.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            Modifier columnModifier = androidx.compose.foundation.a_2.o(androidx.compose.foundation.layout.a_2.z(androidx.compose.foundation.layout.a_2.r(this.modifier, 0.0f, LayoutDimensions.maxContentHeight, 1)), this.scope);
            ColumnPolicy measurePolicy = ColumnPolicies.create(Arrangements.defaultVertical, androidx.compose.ui.b.m, composer, 0);
            int compoundKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierComposer.materialize(composer, columnModifier);
            ComposeUiNode.d.getClass();
            NodeFactory factory = ComposeUiNodeKeys.constructor;
            if (!(composer.getApplier() instanceof Applier)) {
                ChangedFlags.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // A new node is created only while inserting; on recomposition the node already in
            // this slot is reused.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerHelpers.set(composer, measurePolicy, ComposeUiNodeKeys.setMeasurePolicy);
            ComposerHelpers.set(composer, currentCompositionLocalMap, ComposeUiNodeKeys.setCompositionLocalMap);
            NodeSetter setter = ComposeUiNodeKeys.setCompositeKeyHash;
            // The key hash is written on insertion or when the remembered value differs, so an
            // unchanged hash is not rewritten.
            if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                ComposeNodeInitializer.applyCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setter);
            }
            ComposerHelpers.set(composer, materialized, ComposeUiNodeKeys.setModifier);
            // Content runs after the node's properties are set and before endNode, so whatever it
            // emits is nested in this node.
            this.content.invoke(ColumnScopeImpl.INSTANCE, composer, 6);
            composer.endNode();
            return Unit2.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit2.INSTANCE;
    }
}

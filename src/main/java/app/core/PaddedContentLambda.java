/*
 * Emits one Compose layout node arranged as a row, using a modifier built from fixed minimum
 * dimensions plus the supplied padding. It then runs the caller's content lambda inside that row
 * with RowScopeInstance as its receiver. The body runs only when the change flags or the composer
 * require it; otherwise the whole group is skipped and the previous output is kept.
 */
package app.core;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PaddedContentLambda extends LambdaBase implements Function2 {
    public final PaddingValues padding;
    public final Function3 content;

    public PaddedContentLambda(
            final PaddingValues padding,
            final Function3 content
    ) {
        super(2);
        this.padding = padding;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object _cmp, final Object _cc) {
        Composer composer = (Composer) _cmp;
        int changed = ((Number) _cc).intValue();
        // When the change bits masked with 11 equal 2 and the composer reports it may skip, the
        // inputs are taken as unchanged and skipToGroupEnd reuses the earlier result.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            // The modifier combines Dimens2.minWidth, Dimens2.minHeight and the padding; it is
            // materialised further down and applied to the node.
            Modifier outerModifier = androidx.compose.foundation
                            .layout
                            .a_2
                            .o(
                                    androidx.compose.foundation.layout.d.a(
                                            androidx.compose.ui.k.b,
                                            Dimens2.minWidth,
                                            Dimens2.minHeight
                                    ),
                                    padding
                            );
            ArrangementSpec arrangement = ArrangementDefaults.rowArrangement;
            androidx.compose.ui.e alignment = androidx.compose.ui.b.k;
            // Every start below must stay matched by the end calls at the bottom in reverse order;
            // moving or dropping one leaves the composer's group structure unbalanced.
            composer.startReplaceableGroup(693286680);
            RowMeasurePolicy rowMeasureProvider = RowLayouts.rowMeasurePolicy(arrangement, alignment, composer, 54);
            composer.startReplaceableGroup(-1323940314);
            int hash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.d.getClass();
            NodeFactory constructor = ComposeUiNodeKeys.constructor;
            MaterializedContent materializedContent = androidx.compose.ui.layout.a_2.i(outerModifier);
            // A composer whose applier is of the wrong type is reported through
            // StateFactory.invalidApplier and never reaches node creation.
            if (!(composer.getApplier() instanceof Applier)) {
                StateFactory.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // During first composition a new node is built with the factory; on recomposition the
            // existing node is reused and only its properties are updated.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerHelpers.set(composer, rowMeasureProvider, ComposeUiNodeKeys.setMeasurePolicy);
            ComposerHelpers.set(composer, locals, ComposeUiNodeKeys.setLocalMap);
            NodeSetter  setCompositeKeyHash = ComposeUiNodeKeys.setCompositeKeyHash;
            // The stored key hash is rewritten only on insertion or when it differs from the
            // current one, which avoids redundant updates on recomposition.
            if (composer.getInserting() || !ValueChecks.areEqual(composer.rememberedValue(), hash)) {
                ComposeNodeInitializer.updateCompositeKeyHash(hash, composer, hash, setCompositeKeyHash);
            }
            ComposerSetter composerSetter = new ComposerSetter(composer);
            ComposeNodeInitializer.materializeContent(0, materializedContent, composerSetter, composer, 2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The value 6 is passed to the content lambda as its change flags.
            Integer changed2 = 6;
            content.invoke(rowScope, composer, changed2);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit2.INSTANCE;
    }
}

/*
 * Bundles several Compose callbacks into one Function2 whose behaviour is chosen by kind and which
 * wraps a caller-supplied content function. The two-argument invoke treats kind 9 as a saver: it
 * checks that each item of content's list result can be saved and returns a copy. Every other kind
 * goes to the composable invoke with the changed flags unboxed. The composable path either skips
 * when the changed flags and composer allow it, or emits a layout node with a box measure policy
 * and composes content inside it. Kind 1 instead nests a kind 0 instance under a provided content
 * style, and kinds 8 and 9 call content directly.
 */
package app.core;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda extends LambdaBase implements Function2 {
    /**
     * Selects the branch in both invoke methods: 9 is the saver on the two-argument path, 0 to 8
     * are composable layouts, and other values fall to the default composable branch.
     */
    public final int kind;
    /**
     * Called as content(scope, value) on the saver path and as content(composer, 0) on the
     * composable paths.
     */
    public final Function2 content;

    public ComposeContentLambda(Function2 function2, int i) {
        super(2);
        this.kind = i;
        this.content = function2;
    }

    /**
     * Kind 9 goes to the saver; every other kind becomes a composable call.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit2 unit = Unit2.instance;
        int i = this.kind;
        switch (i) {
            case 9:
                SaverScope saverScope = (SaverScope) obj;
                // The result must be a List; any other type throws ClassCastException here.
                List<Object> list = (List) this.content.invoke(saverScope, obj2);
                int size = list.size();
                for (int index = 0; index < size; index++) {
                    Object next = list.get(index);
                    // Null items are accepted without asking the scope; any other item the scope
                    // rejects aborts the save with IllegalArgumentException.
                    if (next != null && !saverScope.canBeSaved(next)) {
                        throw new IllegalArgumentException("item can't be saved".toString());
                    }
                }
                // An empty list saves as null, otherwise a new ArrayList copy is returned; e.g.
                // [1, null] yields a fresh list [1, null], while [] yields null.
                return !list.isEmpty() ? new ArrayList(list) : null;
            default:
                // obj2 must be a Number; its int value becomes the changed flags for the
                // composable invoke, and the call always answers Unit2.instance.
                invoke((Composer) obj, ((Number) obj2).intValue());
                return unit;
        }
    }

    /**
     * Emits the composition for kind, with i as the changed flags. Each branch first tests whether
     * it may skip. With mask 11 a branch skips only when (i & 11) == 2 and the composer is
     * skipping: i = 6 gives 6 & 11 = 2 and can skip, while i = 3 gives 3 and always runs. Kinds 2
     * to 8 use mask 3 the same way, so i = 6 gives 6 & 3 = 2 and can skip, while i = 7 gives 3.
     */
    public final void invoke(Composer composer, int i) {
        int i4 = this.kind;
        // alignment2 serves kinds 6 and 7, and alignment22 serves kinds 0, 3, 4 and 5; kind 2 uses
        // its own alignment.
        Alignment2 alignment2 = androidx.compose.ui.b.a;
        Alignment2 alignment22 = androidx.compose.ui.b.e;
        // Passed as the changed flags to content and to the materializer, so they always receive
        // 0.
        Integer num = 0;
        androidx.compose.ui.k kVar = androidx.compose.ui.k.b;
        Function2 function2 = this.content;
        switch (i4) {
            // Box-style node sized by BoxSizeDefaults.size for both arguments and wrapped in three
            // replaceable groups; the innermost group surrounds only content.
            case 0:
                if ((i & 11) != 2 || !composer.getSkipping()) {
                    Modifier modifier = androidx.compose.foundation.layout.d.a(kVar, BoxSizeDefaults.size, BoxSizeDefaults.size);
                    // Groups opened here must close in reverse order: the inner 2058660585 group
                    // closes before endNode, and this group and the -1323940314 group close after
                    // it.
                    composer.startReplaceableGroup(733328855);
                    MeasurePolicy2 boxPolicy = BoxKt.boxPolicy(alignment22, false, composer, 6);
                    composer.startReplaceableGroup(-1323940314);
                    // The compound key hash and current locals are read before the node starts, so
                    // they belong to this call site, and they are stored on the node below.
                    int compoundKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion.getClass();
                    NodeFactory nodeFactory = ComposeUiNodeKeys.nodeConstructor;
                    ComposableLambda materializer = androidx.compose.ui.layout.a_2.i(modifier);
                    Applier<?> applier = composer.getApplier();
                    // The static type is already Applier, so this test fails only when getApplier
                    // returns null.
                    if (!(applier instanceof Applier)) {
                        ChangedFlags.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    // Creates a node when this position is first composed and reuses the existing
                    // node on recomposition.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // Node properties are set after the node is created or reused and before any
                    // of its children run.
                    ComposerHelpers.setValue(composer, boxPolicy, ComposeUiNodeKeys.setMeasurePolicy);
                    ComposerHelpers.setValue(composer, currentCompositionLocalMap, ComposeUiNodeKeys.setCompositionLocalMap);
                    NodeSetter setter = ComposeUiNodeKeys.setCompositeKeyHash;
                    // The key hash is pushed only when inserting or when it differs from the
                    // remembered value, so an unchanged hash causes no update on recomposition.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash)) {
                        CompositeKeyHashUpdater.update(compoundKeyHash, composer, compoundKeyHash, setter);
                    }
                    // In this branch the modifier goes through the materializer, given a setter
                    // over the composer, instead of the setModifier key used by kinds 2 to 7.
                    materializer.invoke(new ComposerSetter(composer), composer, num);
                    composer.startReplaceableGroup(2058660585);
                    function2.invoke(composer, num);
                    composer.endReplaceableGroup();
                    // Ends the node before its two enclosing groups close.
                    composer.endNode();
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    break;
                } else {
                    // Skipping jumps to the end of the current group and leaves the previous
                    // output in place.
                    composer.skipToGroupEnd();
                    break;
                }
            // Composes a kind 0 instance around the same content, keyed -1567914264, under the
            // contentStyle read from ThemeLocals.localThemeValues; 48 is passed as the changed
            // flags for that call.
            case 1:
                if ((i & 11) != 2 || !composer.getSkipping()) {
                    StyleProvider.provide(((ThemeValues) composer.consume(ThemeLocals.localThemeValues)).contentStyle, ComposableLambdas.composableLambda(composer, -1567914264, new ComposeContentLambda(function2, 0)), composer, 48);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            // Kinds 2 to 7 emit one node without replaceable groups and differ only in the
            // modifier built from kVar and the alignment given to BoxKt.measurePolicy; here kVar
            // is used as is.
            case 2:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    MeasurePolicy measurePolicy = BoxKt.measurePolicy(androidx.compose.ui.b.g, false);
                    int compoundKeyHash2 = composer.getCompoundKeyHash();
                    CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                    // composeModifier is called with the composer before the node starts, and its
                    // result is stored through setModifier after the key hash.
                    Modifier composeModifier = ModifierComposer.composeModifier(composer, kVar);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory nodeFactory2 = ComposeUiNodeKeys.nodeConstructor;
                    Applier<?> applier2 = composer.getApplier();
                    if (!(applier2 instanceof Applier)) {
                        ChangedFlags.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory2);
                    } else {
                        composer.useNode();
                    }
                    ComposerHelpers.setValue(composer, measurePolicy, ComposeUiNodeKeys.setMeasurePolicy);
                    ComposerHelpers.setValue(composer, currentCompositionLocalMap2, ComposeUiNodeKeys.setCompositionLocalMap);
                    NodeSetter setter2 = ComposeUiNodeKeys.setCompositeKeyHash;
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash2)) {
                        CompositeKeyHashUpdater.update(compoundKeyHash2, composer, compoundKeyHash2, setter2);
                    }
                    ComposerHelpers.setValue(composer, composeModifier, ComposeUiNodeKeys.setModifier);
                    // Content runs after all node properties are set and before endNode, so
                    // whatever it emits is placed under this node.
                    function2.invoke(composer, num);
                    // Closes the node opened by startReusableNode; this branch opens no groups, so
                    // nothing else needs ending.
                    composer.endNode();
                    break;
                }
                composer.skipToGroupEnd();
                break;
            // Modifier from ContainerSizeDefaults width and height, with the same alignment as
            // kinds 0, 4 and 5.
            case 3:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    Modifier modifier3 = androidx.compose.foundation.layout.d.j(kVar, ContainerSizeDefaults.width, ContainerSizeDefaults.height);
                    MeasurePolicy measurePolicy2 = BoxKt.measurePolicy(alignment22, false);
                    int compoundKeyHash3 = composer.getCompoundKeyHash();
                    CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                    Modifier composeModifier2 = ModifierComposer.composeModifier(composer, modifier3);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory nodeFactory3 = ComposeUiNodeKeys.nodeConstructor;
                    Applier<?> applier3 = composer.getApplier();
                    if (!(applier3 instanceof Applier)) {
                        ChangedFlags.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory3);
                    } else {
                        composer.useNode();
                    }
                    ComposerHelpers.setValue(composer, measurePolicy2, ComposeUiNodeKeys.setMeasurePolicy);
                    ComposerHelpers.setValue(composer, currentCompositionLocalMap3, ComposeUiNodeKeys.setCompositionLocalMap);
                    NodeSetter setter3 = ComposeUiNodeKeys.setCompositeKeyHash;
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash3)) {
                        CompositeKeyHashUpdater.update(compoundKeyHash3, composer, compoundKeyHash3, setter3);
                    }
                    ComposerHelpers.setValue(composer, composeModifier2, ComposeUiNodeKeys.setModifier);
                    function2.invoke(composer, num);
                    composer.endNode();
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            // Modifier built from kVar with the single value 1.0f.
            case 4:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    Modifier modifier4 = androidx.compose.foundation.layout.d.d(kVar, 1.0f);
                    MeasurePolicy measurePolicy3 = BoxKt.measurePolicy(alignment22, false);
                    int compoundKeyHash4 = composer.getCompoundKeyHash();
                    CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
                    Modifier composeModifier3 = ModifierComposer.composeModifier(composer, modifier4);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory nodeFactory4 = ComposeUiNodeKeys.nodeConstructor;
                    Applier<?> applier4 = composer.getApplier();
                    if (!(applier4 instanceof Applier)) {
                        ChangedFlags.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory4);
                    } else {
                        composer.useNode();
                    }
                    ComposerHelpers.setValue(composer, measurePolicy3, ComposeUiNodeKeys.setMeasurePolicy);
                    ComposerHelpers.setValue(composer, currentCompositionLocalMap4, ComposeUiNodeKeys.setCompositionLocalMap);
                    NodeSetter setter4 = ComposeUiNodeKeys.setCompositeKeyHash;
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash4)) {
                        CompositeKeyHashUpdater.update(compoundKeyHash4, composer, compoundKeyHash4, setter4);
                    }
                    ComposerHelpers.setValue(composer, composeModifier3, ComposeUiNodeKeys.setModifier);
                    function2.invoke(composer, num);
                    composer.endNode();
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            // Modifier from FrameSizeDefaults width and height, through the same builder as kind
            // 0.
            case 5:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    Modifier modifier5 = androidx.compose.foundation.layout.d.a(kVar, FrameSizeDefaults.width, FrameSizeDefaults.height);
                    MeasurePolicy measurePolicy4 = BoxKt.measurePolicy(alignment22, false);
                    int compoundKeyHash5 = composer.getCompoundKeyHash();
                    CompositionLocalMap currentCompositionLocalMap5 = composer.getCurrentCompositionLocalMap();
                    Modifier composeModifier4 = ModifierComposer.composeModifier(composer, modifier5);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory nodeFactory5 = ComposeUiNodeKeys.nodeConstructor;
                    Applier<?> applier5 = composer.getApplier();
                    if (!(applier5 instanceof Applier)) {
                        ChangedFlags.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory5);
                    } else {
                        composer.useNode();
                    }
                    ComposerHelpers.setValue(composer, measurePolicy4, ComposeUiNodeKeys.setMeasurePolicy);
                    ComposerHelpers.setValue(composer, currentCompositionLocalMap5, ComposeUiNodeKeys.setCompositionLocalMap);
                    NodeSetter setter5 = ComposeUiNodeKeys.setCompositeKeyHash;
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash5)) {
                        CompositeKeyHashUpdater.update(compoundKeyHash5, composer, compoundKeyHash5, setter5);
                    }
                    ComposerHelpers.setValue(composer, composeModifier4, ComposeUiNodeKeys.setModifier);
                    function2.invoke(composer, num);
                    composer.endNode();
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            // Kinds 6 and 7 share one builder and alignment2, and differ only in standardWidth
            // versus wideWidth.
            case 6:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    Modifier modifier6 = androidx.compose.foundation.layout.d.b(kVar, PanelWidthDefaults.standardWidth, 0.0f, 2);
                    MeasurePolicy measurePolicy5 = BoxKt.measurePolicy(alignment2, false);
                    int compoundKeyHash6 = composer.getCompoundKeyHash();
                    CompositionLocalMap currentCompositionLocalMap6 = composer.getCurrentCompositionLocalMap();
                    Modifier composeModifier5 = ModifierComposer.composeModifier(composer, modifier6);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory nodeFactory6 = ComposeUiNodeKeys.nodeConstructor;
                    Applier<?> applier6 = composer.getApplier();
                    if (!(applier6 instanceof Applier)) {
                        ChangedFlags.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory6);
                    } else {
                        composer.useNode();
                    }
                    ComposerHelpers.setValue(composer, measurePolicy5, ComposeUiNodeKeys.setMeasurePolicy);
                    ComposerHelpers.setValue(composer, currentCompositionLocalMap6, ComposeUiNodeKeys.setCompositionLocalMap);
                    NodeSetter setter6 = ComposeUiNodeKeys.setCompositeKeyHash;
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash6)) {
                        CompositeKeyHashUpdater.update(compoundKeyHash6, composer, compoundKeyHash6, setter6);
                    }
                    ComposerHelpers.setValue(composer, composeModifier5, ComposeUiNodeKeys.setModifier);
                    function2.invoke(composer, num);
                    composer.endNode();
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            // Same as kind 6, but with PanelWidthDefaults.wideWidth.
            case 7:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    Modifier modifier7 = androidx.compose.foundation.layout.d.b(kVar, PanelWidthDefaults.wideWidth, 0.0f, 2);
                    MeasurePolicy measurePolicy6 = BoxKt.measurePolicy(alignment2, false);
                    int compoundKeyHash7 = composer.getCompoundKeyHash();
                    CompositionLocalMap currentCompositionLocalMap7 = composer.getCurrentCompositionLocalMap();
                    Modifier composeModifier6 = ModifierComposer.composeModifier(composer, modifier7);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory nodeFactory7 = ComposeUiNodeKeys.nodeConstructor;
                    Applier<?> applier7 = composer.getApplier();
                    if (!(applier7 instanceof Applier)) {
                        ChangedFlags.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory7);
                    } else {
                        composer.useNode();
                    }
                    ComposerHelpers.setValue(composer, measurePolicy6, ComposeUiNodeKeys.setMeasurePolicy);
                    ComposerHelpers.setValue(composer, currentCompositionLocalMap7, ComposeUiNodeKeys.setCompositionLocalMap);
                    NodeSetter setter7 = ComposeUiNodeKeys.setCompositeKeyHash;
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash7)) {
                        CompositeKeyHashUpdater.update(compoundKeyHash7, composer, compoundKeyHash7, setter7);
                    }
                    ComposerHelpers.setValue(composer, composeModifier6, ComposeUiNodeKeys.setModifier);
                    function2.invoke(composer, num);
                    composer.endNode();
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            // No node is emitted: content is called directly, with mask 3 used for the skip test.
            case 8:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    function2.invoke(composer, num);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            // Kind 9 and any unknown kind also call content directly but test with mask 11; on the
            // two-argument path kind 9 never reaches here.
            case 9:
            default:
                if ((i & 11) != 2 || !composer.getSkipping()) {
                    function2.invoke(composer, num);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
        }
    }
}

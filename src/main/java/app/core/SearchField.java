/*
 * Composes a box node whose content lambda receives a remembered SearchFieldScope, built from the
 * boolean z, function1, label strings, the keyboard controller, a focus handle and shared states.
 * A nullable state and two int states go to a layout callback on the box modifier and, while z is
 * true, to a height callback passed to observeWindowInsets. After the node, a focus side effect
 * keyed on z and ActiveChecks.handleBack are installed. calculateDistanceBetween measures free
 * vertical space inside margin-inset bounds around another rectangle.
 */
package app.core;

import android.content.res.Configuration;
import android.view.View;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public abstract class SearchField {
    public static final float DefaultPadding = 16;

    /**
     * In i, each argument has a change group at masks 14, 112, 896 and 7168, for z, function1,
     * modifier and function3 in that order; in i2, bits 1, 2, 4 and 8 mark those arguments as
     * defaulted.
     */
    public static final void SearchField(boolean z, Function1 function1, Modifier modifier, Function3 function3, Composer composer, int i, int i2) {
        int dirty;
        Composer composerStartRestartGroup = composer.startRestartGroup(2067579792);
        // A defaulted argument is recorded as 6 in its group. If the caller left the group 0, it
        // is tested with changed, which gives 4 when the value differs and 2 when it is equal. Any
        // nonzero value from the caller is kept.
        if ((i2 & 1) != 0) {
            dirty = i | 6;
        } else if ((i & 6) == 0) {
            dirty = i | (composerStartRestartGroup.changed(z) ? 4 : 2);
        } else {
            dirty = i;
        }
        if ((i2 & 2) != 0) {
            dirty |= 48;
        } else if ((i & 48) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(function1) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            dirty |= 384;
        } else if ((i & 384) == 0) {
            dirty |= composerStartRestartGroup.changed(modifier) ? 256 : 128;
        }
        if ((i2 & 8) != 0) {
            dirty |= 3072;
        } else if ((i & 3072) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(function3) ? 2048 : 1024;
        }
        int changedFlags = dirty;
        Modifier resolvedModifier = modifier;
        // Mask 1171 tests bit 0 and the low bit of each group, so a result of 1170 means bit 0 is
        // clear and no argument is marked 4. For example, all four arguments equal gives
        // 2+16+128+1024 = 1170, and the body is skipped if the composer allows it.
        if ((dirty & 1171) == 1170 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            resolvedModifier = (i2 & 4) != 0 ? androidx.compose.ui.k.b : modifier;
            // Configuration, View and Density come from composition locals, and all three are keys
            // of the scope remembered below.
            Configuration configuration = (Configuration) composerStartRestartGroup.consume(AndroidCompositionLocals_androidKt.a);
            View view = (View) composerStartRestartGroup.consume(AndroidCompositionLocals_androidKt.f);
            Density density = (Density) composerStartRestartGroup.consume(CompositionLocals.LocalDensity);
            int marginPx = density.roundToPx_0680j_4(PopupMetrics.margin);
            // Each rememberedValue and updateRememberedValue pair is one remember slot, and the
            // object is created only while the slot still holds EMPTY. Slots are matched by
            // position, so the order of these calls must stay the same on every pass.
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            ComposerDefaults composerDefaults = ComposerConstants.EMPTY;
            NoViewModelStoreOwnerProvider noViewModelStoreOwnerProvider = NoViewModelStoreOwnerProvider.INSTANCE;
            if (objRememberedValue == composerDefaults) {
                objRememberedValue = ChangedFlags.mutableStateOf(null, noViewModelStoreOwnerProvider);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            // Starts null and is passed to both the layout callback and the height callback.
            MutableState mutableState = (MutableState) objRememberedValue;
            Object objRememberedValue2 = composerStartRestartGroup.rememberedValue();
            if (objRememberedValue2 == composerDefaults) {
                objRememberedValue2 = ComposerHelpers.mutableIntStateOf(0);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            // Both int states start at 0. The first goes to the scope and the layout callback; the
            // second goes there too and also to the height callback.
            MutableIntState mutableIntState = (MutableIntState) objRememberedValue2;
            Object objRememberedValue3 = composerStartRestartGroup.rememberedValue();
            if (objRememberedValue3 == composerDefaults) {
                objRememberedValue3 = ComposerHelpers.mutableIntStateOf(0);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue3);
            }
            MutableIntState mutableIntState2 = (MutableIntState) objRememberedValue3;
            Object objRememberedValue4 = composerStartRestartGroup.rememberedValue();
            if (objRememberedValue4 == composerDefaults) {
                objRememberedValue4 = new FocusRequesterHandle();
                composerStartRestartGroup.updateRememberedValue(objRememberedValue4);
            }
            FocusRequesterHandle focusHandle = (FocusRequesterHandle) objRememberedValue4;
            SoftwareKeyboardController softwareKeyboardController = (SoftwareKeyboardController) composerStartRestartGroup.consume(CompositionLocals.LocalSoftwareKeyboardController);
            // The labels are not keys of the scope below, so a changed label alone does not
            // rebuild it.
            String openSearchLabel = androidx.compose.material3.internal.a_2.h(2131820809, composerStartRestartGroup);
            String closeSearchLabel = androidx.compose.material3.internal.a_2.h(2131820808, composerStartRestartGroup);
            String searchFieldLabel = androidx.compose.material3.internal.a_2.h(2131820810, composerStartRestartGroup);
            Object objRememberedValue5 = composerStartRestartGroup.rememberedValue();
            if (objRememberedValue5 == composerDefaults) {
                objRememberedValue5 = ChangedFlags.mutableStateOf(new AnchorType("PrimaryNotEditable"), noViewModelStoreOwnerProvider);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue5);
            }
            MutableState mutableState2 = (MutableState) objRememberedValue5;
            // (changedFlags & 14) == 4 holds only when z is marked changed, and (changedFlags &
            // 112) == 32 only when function1 is. The non-short-circuit | runs every changed call,
            // since each call reads its own slot. Modifier and function3 are not keys.
            boolean scopeKeysChanged = (changedFlags & 14) == 4 | (changedFlags & 112) == 32
                    | composerStartRestartGroup.changed(configuration) | composerStartRestartGroup.changed(view)
                    | composerStartRestartGroup.changed(density);
            Object rememberedScope = composerStartRestartGroup.rememberedValue();
            if (scopeKeysChanged || rememberedScope == composerDefaults) {
                rememberedScope = new SearchFieldScope(
                        focusHandle,
                        z,
                        openSearchLabel,
                        closeSearchLabel,
                        searchFieldLabel,
                        softwareKeyboardController,
                        mutableState2,
                        function1,
                        mutableIntState,
                        mutableIntState2);
                composerStartRestartGroup.updateRememberedValue(rememberedScope);
            }
            SearchFieldScope fieldScope = (SearchFieldScope) rememberedScope;
            // The layout callback is rebuilt when the view instance or the pixel margin changes.
            boolean positionKeysChanged = composerStartRestartGroup.changedInstance(view) | composerStartRestartGroup.changed(marginPx);
            Object objRememberedValue6 = composerStartRestartGroup.rememberedValue();
            if (positionKeysChanged || objRememberedValue6 == composerDefaults) {
                objRememberedValue6 = new LayoutUpdateLambda(view, marginPx, mutableState, mutableIntState, mutableIntState2, 1);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue6);
            }
            Modifier positionedModifier = androidx.compose.ui.layout.a_2.j(resolvedModifier, (Function1) objRememberedValue6);
            MeasurePolicy measurePolicy = BoxPolicies.boxMeasurePolicy(androidx.compose.ui.b.a, false);
            int hash = composerStartRestartGroup.getCompoundKeyHash();
            CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ModifierComposer.materializeModifier(composerStartRestartGroup, positionedModifier);
            ComposeUiNode.d.getClass();
            NodeFactory nodeFactory = ComposeUiNodeKeys.nodeConstructor;
            // Nodes may only be emitted into an Applier; otherwise the method ends with an
            // exception.
            if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
                ChangedFlags.invalidApplier();
                throw null;
            }
            // A new node is created during insertion; otherwise the existing node is reused, and
            // the setters below update it.
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(nodeFactory);
            } else {
                composerStartRestartGroup.useNode();
            }
            ComposerHelpers.setNodeValue(composerStartRestartGroup, measurePolicy, ComposeUiNodeKeys.setMeasurePolicy);
            ComposerHelpers.setNodeValue(composerStartRestartGroup, currentCompositionLocalMap, ComposeUiNodeKeys.setCompositionLocalMap);
            NodeSetter nodeSetter = ComposeUiNodeKeys.setCompositeKeyHash;
            // The composite key hash is written on insertion, or when the stored value does not
            // match hash according to CornerTreatment.valueEquals.
            if (composerStartRestartGroup.getInserting() || !CornerTreatment.valueEquals(composerStartRestartGroup.rememberedValue(), hash)) {
                ComposeNodeInitializer.applyCompositeKeyHash(hash, composerStartRestartGroup, hash, nodeSetter);
            }
            ComposerHelpers.setNodeValue(composerStartRestartGroup, materializedModifier, ComposeUiNodeKeys.setModifier);
            // Shifting by 6 and masking with 112 moves function3's group into the second-parameter
            // slot. For example, 2048 becomes 32 and 1024 becomes 16, while the scope's slot stays
            // 0.
            function3.invoke(fieldScope, composerStartRestartGroup, ((changedFlags >> 6) & 112));
            composerStartRestartGroup.endNode();
            // The replace group keeps slot positions after it stable whether or not the z branch
            // runs.
            composerStartRestartGroup.startReplaceGroup(426363998);
            if (z) {
                boolean heightKeysChanged = composerStartRestartGroup.changedInstance(view) | composerStartRestartGroup.changed(marginPx);
                Object objRememberedValue8 = composerStartRestartGroup.rememberedValue();
                if (heightKeysChanged || objRememberedValue8 == composerDefaults) {
                    objRememberedValue8 = new HeightUpdateLambda(view, marginPx, mutableState, mutableIntState2);
                    composerStartRestartGroup.updateRememberedValue(objRememberedValue8);
                }
                observeWindowInsets(view, density, (Function0) objRememberedValue8, composerStartRestartGroup, 0);
            }
            composerStartRestartGroup.endReplaceGroup();
            // Equals 1 only when z is marked changed, so a new focus lambda is built each time
            // that happens.
            int expandedChanged = (changedFlags & 14) == 4 ? 1 : 0;
            Object objRememberedValue7 = composerStartRestartGroup.rememberedValue();
            if (expandedChanged != 0 || objRememberedValue7 == composerDefaults) {
                objRememberedValue7 = new FocusEffectLambda(z, focusHandle, 2);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue7);
            }
            // The recorded lambda runs after this composition is applied, on each pass that is not
            // skipped.
            composerStartRestartGroup.recordSideEffect((Function0) objRememberedValue7);
            int callbackChanged = (changedFlags & 112) == 32 ? 1 : 0;
            Object objRememberedValue9 = composerStartRestartGroup.rememberedValue();
            if (callbackChanged != 0 || objRememberedValue9 == composerDefaults) {
                objRememberedValue9 = new CallbackLambda(function1, 2);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue9);
            }
            // changedFlags & 14 forwards z's group unshifted, because z is also the first argument
            // of handleBack.
            ActiveChecks.handleBack(z, (Function0) objRememberedValue9, composerStartRestartGroup, changedFlags & 14, 0);
        }
        // When a restart scope exists, it re-runs with the original i and i2. resolvedModifier
        // still equals modifier if the body was skipped.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new ComposableLambdaWrapper3(z, function1, resolvedModifier, function3, i, i2));
        }
    }

    public static final void observeWindowInsets(View view, Density density, Function0 function0, Composer composer, int i) {
        int dirty = i;
        Composer composerStartRestartGroup = composer.startRestartGroup(-1319522472);
        if ((dirty & 6) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(view) ? 4 : 2;
        }
        if ((dirty & 48) == 0) {
            dirty |= composerStartRestartGroup.changed(density) ? 32 : 16;
        }
        if ((dirty & 384) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(function0) ? 256 : 128;
        }
        // Mask 147 covers bit 0 and the low bit of the three groups; a result of 146 means no
        // argument is marked changed.
        if ((dirty & 147) == 146 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            // The remembered function is keyed on the view instance and on function0 being marked
            // changed. Density is not a key here, but it still goes to rememberLambda2Keys.
            boolean keysChanged = composerStartRestartGroup.changedInstance(view) | ((dirty & 896) == 256);
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            if (keysChanged || objRememberedValue == ComposerConstants.EMPTY) {
                objRememberedValue = new RememberedFunction(5, view, function0);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            RememberUtils.rememberLambda2Keys(view, density, (Function1) objRememberedValue, composerStartRestartGroup);
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new RestartLambda(view, density, function0, i, 4));
        }
    }

    /**
     * Insets bounds by i at both ends, to top + i and bottom - i. If otherBounds overlaps bounds
     * vertically, the result is the larger gap above or below it inside that inset span; otherwise
     * it is the whole inset span. Example: bounds 0 to 1000, i 16, other 100 to 200 gives max(84,
     * 784) = 784.
     */
    public static final int calculateDistanceBetween(int i, RectBounds bounds, RectBounds otherBounds) {
        int distance;
        float f = i;
        float f2 = bounds.top + f;
        float f3 = bounds.bottom - f;
        float f4 = otherBounds.top;
        if (!(f4 > bounds.bottom) && !(otherBounds.bottom < bounds.top)) {
            distance = ModifierComposer.roundToInt(Math.max(f4 - f2, f3 - otherBounds.bottom));
        } else {
            distance = ModifierComposer.roundToInt(f3 - f2);
        }
        // Negative distances clamp to 0. For example, with no overlap, i 600 on bounds 1000 tall
        // gives 400 - 600 = -200, which is returned as 0.
        return Math.max(distance, 0);
    }
}

/*
 * Composes a modal drawer inside a BoxWithConstraints. It reads the box constraints to bound and
 * size the drawer and remembers its offset, dismiss-fraction and width callbacks in the
 * composition. It then emits an outer box that carries a horizontal drag bound to the drawer's
 * anchored state. That box holds an inner box with the main content, then a scrim, then a surface
 * holding the drawer content. Each remembered callback is rebuilt when one of its keys changes,
 * and each group or node that is started is closed again in reverse order.
 */
package app.core;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class ModalDrawerContent extends LambdaBase implements Function3 {
    public final DrawerStateHolder state;
    public final boolean gesturesEnabled;
    public final long scrimColor;
    public final Shape shape;
    public final long contentColor;
    public final long containerColor;
    public final float elevation;
    public final Function2 content;
    public final CoroutineScope scope;
    public final Function3 drawerContent;

    public ModalDrawerContent(DrawerStateHolder drawerState, boolean gesturesEnabled, long scrimColor, Shape shape, long contentColor, long containerColor, float elevation, Function2 content, CoroutineScope coroutineScope, Function3 drawerContent) {
        // Arity 3 matches the (scope, composer, changed flags) arguments that invoke unpacks.
        super(3);
        this.state = drawerState;
        this.gesturesEnabled = gesturesEnabled;
        this.scrimColor = scrimColor;
        this.shape = shape;
        this.contentColor = contentColor;
        this.containerColor = containerColor;
        this.elevation = elevation;
        this.content = content;
        this.scope = coroutineScope;
        this.drawerContent = drawerContent;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        int i;
        BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        // When the caller gave no change information for the scope in bits 1 to 3, asks the
        // composer and records 4 if the scope changed or 2 if it did not.
        if ((iIntValue & 14) == 0) {
            i = iIntValue | (composer.changed(boxWithConstraintsScope) ? 4 : 2);
        } else {
            i = iIntValue;
        }
        // The body is skipped only when the masked flags equal 18 and the composer allows
        // skipping; in every other case the drawer is composed again.
        if ((i & 91) != 18 || !composer.getSkipping()) {
            long constraints = boxWithConstraintsScope.getConstraints_msEJaDk();
            // The drawer's offset range is derived from the maximum width, so an unbounded width
            // cannot be handled and fails fast.
            if (!Constraints2.hasBoundedWidth(constraints)) {
                throw new IllegalStateException("Drawer shouldn't have infinite width");
            }
            // Negated maximum width, so a box 300 px wide gives -300; it is passed along with the
            // density to the remembered callbacks below.
            float minValue = -(float) Constraints2.getMaxWidth(constraints);
            StaticLocal localDensity = CompositionLocals.LOCAL_DENSITY;
            Density density = (Density) composer.consume(localDensity);
            composer.startReplaceableGroup(463500327);
            DrawerStateHolder drawerState = this.state;
            // Uses non-short-circuit OR so every changed call runs and records its key in the slot
            // table, even when an earlier key already changed.
            boolean offsetInvalid = composer.changed(drawerState) | composer.changed(density) | composer.changed(minValue) | composer.changed(0.0f);
            Object offsetValue = composer.rememberedValue();
            EmptySentinel empty = EmptyMarker.EMPTY;
            // Builds a new callback on first composition, when the slot still holds the empty
            // marker, or when any key differs; otherwise the stored instance is reused.
            if (offsetInvalid || offsetValue == empty) {
                offsetValue = new DrawerOffsetCallback(drawerState, density, minValue);
                composer.updateRememberedValue(offsetValue);
            }
            Function0 sideEffect = (Function0) offsetValue;
            composer.endReplaceableGroup();
            // The composer runs this callback after the composition has been applied, not during
            // composition.
            composer.recordSideEffect(sideEffect);
            // Layout direction decides isRtl, which the drag modifier receives so that horizontal
            // dragging follows right-to-left layouts.
            boolean isRtl = composer.consume(CompositionLocals.LOCAL_LAYOUT_DIRECTION) == LayoutDirectionKind.Rtl;
            androidx.compose.ui.k emptyModifier = androidx.compose.ui.k.b;
            // Drag is bound to the drawer's anchored state and is switched on or off by
            // gesturesEnabled.
            Modifier modifier = ModifierComposer.draggable(emptyModifier, drawerState.anchoredState, DragOrientation.Horizontal, this.gesturesEnabled, isRtl, 48);
            long scrimColor = this.scrimColor;
            Shape shape = this.shape;
            long contentColor = this.contentColor;
            long containerColor = this.containerColor;
            float elevation = this.elevation;
            composer.startReplaceableGroup(733328855);
            AlignmentValue alignment = androidx.compose.ui.b.a;
            BoxMeasurer measurePolicy = BoxMeasurePolicies.rememberBoxMeasurePolicy(alignment, false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int compoundKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            NodeFactory constructor = UiNodeSetters.CONSTRUCTOR;
            KeyedComposableLambda materializer = androidx.compose.ui.layout.a_2.i(modifier);
            // Node emission requires a real Applier; invalidApplier reports the error and the
            // throw only makes the branch end for the compiler.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // Creates the layout node while inserting for the first time, otherwise reuses the
            // node already in the slot table.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
            NodeUpdater.set(composer, measurePolicy, setMeasurePolicy);
            NodeSetter setLocalMap = UiNodeSetters.SET_COMPOSITION_LOCAL_MAP;
            NodeUpdater.set(composer, localMap, setLocalMap);
            NodeSetter setKeyHash = UiNodeSetters.SET_COMPOSITE_KEY_HASH;
            // Writes the compound key hash only on insertion or when the stored value differs from
            // the current one, which avoids redundant node updates.
            if (composer.getInserting() || !RuntimeChecks.areEqual(composer.rememberedValue(), compoundKeyHash)) {
                ComposeNodeInitializer.applyCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setKeyHash);
            }
            ComposeNodeInitializer.invokeMaterializer(0, materializer, new ComposerSetter(composer), composer, 2058660585);
            // Second, inner box with an unmodified Modifier, which hosts the main content; it
            // repeats the outer box's emission steps.
            composer.startReplaceableGroup(733328855);
            BoxMeasurer innerMeasurePolicy = BoxMeasurePolicies.rememberBoxMeasurePolicy(alignment, false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int innerKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap innerLocalMap = composer.getCurrentCompositionLocalMap();
            KeyedComposableLambda innerMaterializer = androidx.compose.ui.layout.a_2.i(emptyModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, innerMeasurePolicy, setMeasurePolicy);
            NodeUpdater.set(composer, innerLocalMap, setLocalMap);
            if (composer.getInserting() || !RuntimeChecks.areEqual(composer.rememberedValue(), innerKeyHash)) {
                ComposeNodeInitializer.applyCompositeKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash);
            }
            ComposeNodeInitializer.invokeMaterializer(0, innerMaterializer, new ComposerSetter(composer), composer, 2058660585);
            Integer numValueOf = 0;
            // Content receives 0 as its change flags, so it works out its own changes.
            this.content.invoke(composer, numValueOf);
            // Closes the inner box's groups and node, innermost first; these must pair exactly
            // with the starts above or the slot table is corrupted.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // True only while the anchored state's current value is Open; intermediate drag
            // positions count as not open.
            boolean isOpen = drawerState.anchoredState.currentValue.getValue() == DrawerStatus.Open;
            CoroutineScope scope = this.scope;
            // Built anew on every composition rather than remembered; it captures gesturesEnabled,
            // the state and the scope.
            ScrimClickAction onClose = new ScrimClickAction(this.gesturesEnabled, drawerState, scope, 1);
            composer.startReplaceableGroup(463501456);
            // Dismiss-fraction callback, keyed on the same minimum offset and the state as the
            // offset callback.
            boolean fractionInvalid = composer.changed(minValue) | composer.changed(0.0f) | composer.changed(drawerState);
            Object fractionValue = composer.rememberedValue();
            if (fractionInvalid || fractionValue == empty) {
                fractionValue = new DrawerDismissAction(minValue, drawerState);
                composer.updateRememberedValue(fractionValue);
            }
            Function0 fraction = (Function0) fractionValue;
            composer.endReplaceableGroup();
            // Emitted after the content inside the outer box, so the scrim is drawn over the
            // content.
            DrawerComponents.scrim(isOpen, onClose, fraction, scrimColor, composer, 0);
            String stringResource = ComposeSupport.getString(0, composer);
            Density sizeDensity = (Density) composer.consume(localDensity);
            // Converts each constraint from pixels to dp, so with density 2 a maximum width of 600
            // px becomes 300 dp, and the drawer fits the same bounds as the box.
            Modifier sizedModifier = androidx.compose.foundation.layout.d.o(emptyModifier,
                    sizeDensity.toDp_u2uoSUM_2(Constraints2.getMinWidth(constraints)),
                    sizeDensity.toDp_u2uoSUM_2(Constraints2.getMinHeight(constraints)),
                    sizeDensity.toDp_u2uoSUM_2(Constraints2.getMaxWidth(constraints)),
                    sizeDensity.toDp_u2uoSUM_2(Constraints2.getMaxHeight(constraints)));
            composer.startReplaceableGroup(463502210);
            boolean stateChanged = composer.changed(drawerState);
            Object offsetProviderValue = composer.rememberedValue();
            // Width callback depends only on the state, so a change in density or width alone
            // keeps the stored instance.
            if (stateChanged || offsetProviderValue == empty) {
                offsetProviderValue = new DrawerWidthCallback(drawerState, 0);
                composer.updateRememberedValue(offsetProviderValue);
            }
            Function1 offsetProvider = (Function1) offsetProviderValue;
            composer.endReplaceableGroup();
            // Surface for the drawer panel; its modifier chain starts from sizedModifier, adds the
            // remembered offset provider, DrawerComponents.END_PADDING and semantics built from
            // the string, state and scope, and its body wraps drawerContent in a remembered
            // lambda.
            ComposeSupport.surface(SemanticsSupport.semantics(androidx.compose.foundation.layout.a_2.t(androidx.compose.foundation.layout.a_2.n(sizedModifier,
                    offsetProvider), 0.0f, 0.0f, DrawerComponents.END_PADDING, 0.0f, 11), false, new DrawerPositionCallback(stringResource, drawerState, scope, 12)), shape, contentColor, containerColor, null,
                    elevation, ComposableLambdas.rememberLambda(composer, -1941234439, new DrawerBackgroundContent(this.drawerContent)), composer, 1572864, 16);
            // Closes the outer box's groups and node in reverse order of opening.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        } else {
            composer.skipToGroupEnd();
        }
        // Returns Unit whether the body was composed or skipped.
        return UnitValue.INSTANCE;
    }
}

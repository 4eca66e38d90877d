/*
 * Bundles many small callbacks into one two-argument function object. Which behaviour runs depends
 * on kind, and each branch casts the two captured values, target and extra, to its own types.
 * invoke(p1, p2) is the entry point. It casts the arguments for the chosen kind and either handles
 * them inline or forwards them to one of three typed overloads: update for drag and scroll
 * positions, invoke(Composer, Int) for composable bodies, and invoke(SubcomposeMeasureScope,
 * Constraints) for measuring. The object keeps no mutable state of its own; every write goes to
 * the captured holders.
 */
package app.core

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.material.SnackbarData
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Constraints
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

import com.google.accompanist.navigation.material.BottomSheetNavigator

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

/**
 * kind selects the branch in every method. Because target and extra are untyped, a kind paired
 * with the wrong values is not caught at construction and only fails with a ClassCastException
 * when invoked. The 2 passed to LambdaBase is the same count as Function2's parameters.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda(val kind: Int, val target: Any?, val extra: Any?) :
    LambdaBase(2),
    Function2<Any?, Any?, Any?> {

    /**
     * Builds kind 7, the scroll branch of update. Note that the scope becomes target and the
     * holder becomes extra, the reverse of this constructor's parameter order.
     */
    constructor(holder: FloatHolder, scope: ScrollScope) : this(7, scope, holder)

    /**
     * Numeric arguments arrive boxed as Number and are narrowed with toFloat or toInt, so an Int
     * or a Double position works as well as a Float. The composable and update branches yield
     * Unit, the measuring branches yield a MeasureResult, and the fallthrough yields a Boolean.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val result =
            when (kind) {
                // Kinds 0, 7 and 8 all reach update, which switches on kind again to pick between
                // its drag and scroll paths.
                0 -> update((p1 as Number).toFloat(), (p2 as Number).toFloat())
                1 -> {
                    // Records the pointer change in target's velocity recorder before sending the
                    // offset to extra's channel. A null channel skips the send, and trySend's
                    // result is ignored, so a full or closed channel drops the delta without an
                    // error.
                    val change = p1 as PointerChange
                    val offset = (p2 as PackedOffset).packedValue
                    VelocityTracking.addChange(target as VelocityRecorder, change)
                    (extra as DragNode).channel?.trySend(DragDeltaEvent(offset))
                    Unit
                }
                // Kinds 2, 4, 6 and 9 through 25 go to the composable overload; kinds 3 and 5 go
                // to the measuring overload.
                2 -> invoke(p1 as Composer, (p2 as Number).toInt())
                3 -> invoke(p1 as SubcomposeMeasureScope, p2 as Constraints)
                4 -> invoke(p1 as Composer, (p2 as Number).toInt())
                5 -> invoke(p1 as SubcomposeMeasureScope, p2 as Constraints)
                6 -> invoke(p1 as Composer, (p2 as Number).toInt())
                7 -> update((p1 as Number).toFloat(), (p2 as Number).toFloat())
                8 -> update((p1 as Number).toFloat(), (p2 as Number).toFloat())
                9 -> invoke(p1 as Composer, (p2 as Number).toInt())
                10 -> invoke(p1 as Composer, (p2 as Number).toInt())
                11 -> invoke(p1 as Composer, (p2 as Number).toInt())
                12 -> invoke(p1 as Composer, (p2 as Number).toInt())
                13 -> invoke(p1 as Composer, (p2 as Number).toInt())
                14 -> invoke(p1 as Composer, (p2 as Number).toInt())
                15 -> invoke(p1 as Composer, (p2 as Number).toInt())
                16 -> invoke(p1 as Composer, (p2 as Number).toInt())
                17 -> invoke(p1 as Composer, (p2 as Number).toInt())
                18 -> invoke(p1 as Composer, (p2 as Number).toInt())
                19 -> invoke(p1 as Composer, (p2 as Number).toInt())
                20 -> invoke(p1 as Composer, (p2 as Number).toInt())
                21 -> invoke(p1 as Composer, (p2 as Number).toInt())
                22 -> invoke(p1 as Composer, (p2 as Number).toInt())
                23 -> invoke(p1 as Composer, (p2 as Number).toInt())
                24 -> invoke(p1 as Composer, (p2 as Number).toInt())
                25 -> invoke(p1 as Composer, (p2 as Number).toInt())
                else -> {
                    // Any kind outside 0 to 25 lands here. It returns true only when p1 equals
                    // target and p2 equals extra, so the order of the two arguments matters.
                    val p1 = p1 as DeclarationDescriptor
                    val p2 = p2 as DeclarationDescriptor
                    p1 == target as CallableDescriptor &&
                        p2 == extra as CallableDescriptor
                }
            }
        return result
    }

    /**
     * Each branch first decides whether it may skip. Kinds 2, 4, 6 and 13 to 22 mask changed with
     * 0x3, while kinds 9 to 12, 23, 24 and the final branch mask with 0xB. For example, changed 6
     * gives 6 and 3 = 2, so a skipping composer jumps to the group end; changed 0 always runs the
     * body. Kind 25 and any other unlisted kind reach the final branch.
     */
    fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Calls the content in target with extra as its first argument. This is the shape kind
            // 3 builds for its subcomposed content.
            2 -> {
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (target as Function3<Any?, Composer, Int, Unit>).invoke(
                        extra as androidx.compose.foundation.layout.c,
                        composer,
                        0
                    )
                }
            }
            4 -> {
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Resolves the item's current index from its key. The cached index is reused
                    // only when it is still in range and still maps to the same key; otherwise the
                    // index is looked up again. For example, lastKnownIndex 5 with itemCount 3
                    // forces getIndex(key).
                    val lazyLayoutItemContentFactory = target as ItemContentFactory
                    val parentView =
                        lazyLayoutItemContentFactory.itemProviderSource.invoke() as LazyLayoutItemProvider
                    val itemContentFactory = extra as ItemContentCache
                    var cachedIndex = itemContentFactory.lastKnownIndex
                    val itemCount = parentView.itemCount
                    val key = itemContentFactory.key
                    if (cachedIndex >= itemCount ||
                        parentView.getKey(cachedIndex) != key
                    ) {
                        // Only a found index is written back. A lookup result of -1 therefore
                        // leaves the last good cached index in place, while hasKey becomes false
                        // for this pass.
                        cachedIndex = parentView.getIndex(key)
                        if (cachedIndex != -1) {
                            itemContentFactory.lastKnownIndex = cachedIndex
                        }
                    }
                    val hasKey = cachedIndex != -1
                    // The reusable group is keyed by hasKey. changed(hasKey) reports whether
                    // presence flipped since the last pass, and that value is handed to
                    // deactivateToEndGroup when the key is missing.
                    composer.startReusableGroup(207, hasKey)
                    val valid = composer.changed(hasKey)
                    composer.startReplaceGroup(-869707859)
                    if (hasKey) {
                        composer.startReplaceGroup(-2120167269)
                        androidx.compose.foundation.lazy.layout.c.d(
                            parentView,
                            lazyLayoutItemContentFactory.stateHolder,
                            cachedIndex,
                            itemContentFactory.key,
                            composer,
                            0
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.deactivateToEndGroup(valid)
                    }
                    composer.endReplaceGroup()
                    composer.endReusableGroup()
                    // The dispose block is remembered. It is rebuilt only when the cache object is
                    // a different instance or nothing has been remembered yet, and it is then
                    // handed to disposableEffect together with the item's key.
                    val instanceChanged = composer.changedInstance(itemContentFactory)
                    var disposeEffect = composer.rememberedValue()
                    if (instanceChanged || disposeEffect === Composer.Empty) {
                        disposeEffect = CapturingLambda(17, itemContentFactory)
                        composer.updateRememberedValue(disposeEffect)
                    }
                    EffectHelpers.disposableEffect(key, disposeEffect as Function1<Any?, Any?>, composer)
                }
            }
            6 -> {
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Writes the value resolved from the composer into the holder before extra
                    // runs with that holder, so the content sees the value from this composition
                    // rather than the previous one.
                    val rememberGraphicsLayerScope = target as LayerScopeHolder
                    val current = ComposeSupport.resolveCurrent(composer)
                    rememberGraphicsLayerScope.currentValue.value = current
                    (extra as Function3<Any?, Composer, Int, Unit>).invoke(
                        rememberGraphicsLayerScope,
                        composer,
                        0
                    )
                }
            }
            9 -> {
                if ((changed and 0xB) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Reads the theme values from the ThemeLocals composition local and provides
                    // their contentValue around a composable lambda that combines target's padding
                    // with extra's content.
                    ThemeContent.provide(
                        (composer.consume(ThemeLocals.current) as ThemeValues).contentValue,
                        ComposableLambdas.composableLambda(
                            composer,
                            -630330208,
                            PaddedContent(target as PaddingValues, extra as Function3<Any?, Composer, Int, Unit>)
                        ),
                        composer,
                        48
                    )
                }
            }
            // Calls target with the scope held in extra's ScopeHolder.
            10 -> {
                if ((changed and 0xB) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (target as Function3<Any?, Composer, Int, Unit>).invoke(
                        (extra as ScopeHolder).scope,
                        composer,
                        0
                    )
                }
            }
            11 -> {
                if ((changed and 0xB) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val function = target as Function3<Any?, Composer, Int, Unit>
                    // extra is nullable, and the !! throws a NullPointerException when no snackbar
                    // data is set. This body must therefore only be composed while data is
                    // present.
                    val data = extra as SnackbarData?
                    function.invoke(data!!, composer, 0)
                }
            }
            12 -> {
                if ((changed and 0xB) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Emits a node by hand for a positioned window. The modifier chain combines
                    // semantics with a placement callback, and its last argument is 1 when
                    // canCalculatePositionState is true and 0 otherwise.
                    val snackbarDataMain = target as PositionedWindow
                    val modifier =
                        androidx.compose.ui.draw.a_2.a(
                            androidx.compose.ui.layout.a_2.k(
                                SemanticsHelpers.semantics(Modifier, false, PositionedWindowSemantics.properties),
                                PositionedWindowCallback(snackbarDataMain, 1)
                            ),
                            if (snackbarDataMain.canCalculatePositionState.value as Boolean) {
                                1.0f
                            } else {
                                0.0f
                            }
                        )
                    val content =
                        ComposableLambdas.composableLambda(composer, 1347607057, PositionedWindowContent(extra as State<*>, 0))
                    // Three replaceable groups are opened around this node and closed in reverse
                    // order after endNode. Inserting an early return anywhere between them would
                    // leave the composer's groups unbalanced.
                    composer.startReplaceableGroup(-1085885553)
                    val policy = PositionedWindowPolicy.instance
                    composer.startReplaceableGroup(-1323940314)
                    val compoundKeyHash = composer.compoundKeyHash
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val constructor = ComposeUiNode.Constructor
                    val materializer = androidx.compose.ui.layout.a_2.i(modifier)
                    // If the composer's applier is not an Applier, this is reported through
                    // invalidApplier before any node is emitted.
                    if (composer.applier !is Applier<*>) {
                        ComposeSupport.invalidApplier()
                    }
                    // Emits the layout node and fills in its policy, locals and key hash
                    composer.startReusableNode()
                    // While inserting, a new node is created from the constructor; on later passes
                    // the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, policy, ComposeUiNode.SetMeasurePolicy)
                    NodeUpdater.set(composer, currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only while inserting or when the remembered value
                    // differs from the current compound key hash.
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        ComposeHelpers.applyKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    // Here the modifier is applied through the materializer lambda with a
                    // SkippableNodeUpdater. Kinds 13, 14 and 22 instead set an already
                    // materialized modifier.
                    materializer.invoke(SkippableNodeUpdater(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    content.invoke(composer, 6)
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
            }
            13 -> {
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Year header for the date picker. It loads the year-selection accessibility
                    // string, applies the header start and end insets to target, and attaches a
                    // semantics block built from that string.
                    val handleDescription =
                        androidx.compose.material3.internal.a_2.h(
                            R.string.a11y_date_picker_select_year,
                            composer
                        )
                    val tab =
                        androidx.compose.foundation.layout.d.p(
                            target as Modifier,
                            HeaderInsets.startPadding,
                            0f,
                            HeaderInsets.endPadding,
                            10
                        )
                    // The semantics block is rebuilt only when the description string changes or
                    // nothing has been remembered yet; otherwise the stored block is reused.
                    val descriptionChanged = composer.changed(handleDescription)
                    var semanticsBlock = composer.rememberedValue()
                    if (descriptionChanged || semanticsBlock === Composer.Empty) {
                        semanticsBlock = DescriptionSemantics(handleDescription, 1)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    val newSemantics =
                        tab.then(
                            SemanticsHelpers.semantics(
                                Modifier,
                                false,
                                semanticsBlock as Function1<Any?, Unit>
                            )
                        )
                    val function = extra as Function2<Composer, Int, Unit>
                    val policy = BoxPolicies.measurePolicy(androidx.compose.ui.b.a, true)
                    val compoundKeyHash = composer.compoundKeyHash
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, newSemantics)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        ComposeSupport.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, policy, ComposeUiNode.SetMeasurePolicy)
                    NodeUpdater.set(composer, currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        ComposeHelpers.applyKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    // The modifier is set after the measure policy, the composition locals and the
                    // key hash, and before the children in extra are composed inside the node.
                    NodeUpdater.set(composer, materialized, ComposeUiNode.SetModifier)
                    function.invoke(composer, 0)
                    composer.endNode()
                }
            }
            14 -> {
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Wraps extra in a box that takes weight 1 within target's row. Unlike kind
                    // 13, the box policy here is built with false.
                    val scrimWeight = with(target as RowScope) { Modifier.weight(1.0f) }
                    val function = extra as Function2<Composer, Int, Unit>
                    val policy = BoxPolicies.measurePolicy(androidx.compose.ui.b.a, false)
                    val compoundKeyHash = composer.compoundKeyHash
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, scrimWeight)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        ComposeSupport.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, policy, ComposeUiNode.SetMeasurePolicy)
                    NodeUpdater.set(composer, currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        ComposeHelpers.applyKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, ComposeUiNode.SetModifier)
                    function.invoke(composer, 0)
                    composer.endNode()
                }
            }
            15 -> {
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Renders the date-picker header from target's selected date and display mode,
                    // using extra as the formatter and the header padding from DatePickerSpacing.
                    val header = DatePickerHeader.instance
                    val state = target as DatePickerState
                    header.render(
                        state.selectedDateMillis,
                        state.displayMode,
                        extra as DatePickerFormatter,
                        androidx.compose.foundation.layout.a_2.o(Modifier, DatePickerSpacing.headerPadding),
                        composer,
                        27648,
                        0
                    )
                }
            }
            16 -> {
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Provides target's contentValue around the content in extra.
                    Material3ThemeContent.provide(
                        (target as Material3ThemeValues).contentValue,
                        extra as Function2<Composer, Int, Unit>,
                        composer,
                        0
                    )
                }
            }
            17 -> {
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Builds an empty box tagged "indicator". Its graphics block is remembered per
                    // State object and rebuilt only when a different State is passed, and extra
                    // supplies the indicator color.
                    val indicator = androidx.compose.ui.layout.a_2.h(Modifier, "indicator")
                    val state = target as State<*>
                    val stateChanged = composer.changed(state)
                    var graphicsBlock = composer.rememberedValue()
                    if (stateChanged || graphicsBlock === Composer.Empty) {
                        graphicsBlock = StateGraphicsBlock(state, 4)
                        composer.updateRememberedValue(graphicsBlock)
                    }
                    val layered =
                        androidx.compose.ui.graphics.a_2.t(indicator, graphicsBlock as Function1<Any?, Unit>)
                    val color = (extra as IndicatorColors).indicatorColor
                    BoxPolicies.emptyBox(
                        androidx.compose.foundation.a_2.d(layered, color, ShapeTokens.resolve(5, composer)),
                        composer,
                        0
                    )
                }
            }
            18 -> {
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val function = target as Function3<Any?, Composer, Int, Unit>
                    // Same as kind 11, but for material3 SnackbarData; a null extra throws at the
                    // !!.
                    val data = extra as androidx.compose.material3.SnackbarData?
                    function.invoke(data!!, composer, 0)
                }
            }
            19 -> {
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Passes target to UnreachableCode.fail.
                    UnreachableCode.fail(target)
                }
            }
            20 -> {
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Composes extra only while target's activeState is true. When it is false,
                    // the reusable group stays in place and its contents are deactivated, with
                    // contentChanged telling the composer whether the flag just flipped.
                    val content = (target as ActiveContentHolder).activeState.value as Boolean
                    val function = extra as Function2<Composer, Int, Unit>
                    composer.startReusableGroup(207, content)
                    val contentChanged = composer.changed(content)
                    composer.startReplaceGroup(-869707859)
                    if (content) {
                        function.invoke(composer, 0)
                    } else {
                        composer.deactivateToEndGroup(contentChanged)
                    }
                    composer.endReplaceGroup()
                    composer.endReusableGroup()
                }
            }
            21 -> {
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The click callback is built from extra's int state and target's array, and
                    // it is rebuilt only when a different array instance arrives. Changing the
                    // state alone reuses the old callback, which still refers to the same
                    // MutableIntState.
                    val icon = StaticComposables.content
                    val items = target as Array<Any?>
                    val itemsChanged = composer.changedInstance(items)
                    val state = extra as MutableIntState
                    var onClick = composer.rememberedValue()
                    if (itemsChanged || onClick === Composer.Empty) {
                        onClick = SelectionCallback(0, state, items)
                        composer.updateRememberedValue(onClick)
                    }
                    ActionItem.show(icon, onClick as Function0<Unit>, null, null, null, null, 0L, 0L, null, composer, 6, 508)
                }
            }
            22 -> {
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Works like kind 12, but reads canCalculatePosition directly and remembers
                    // the placement callback per PositionedWindowLayout instance. No replaceable
                    // groups wrap the node here.
                    val place = SemanticsHelpers.semantics(Modifier, false, PositionedWindowLayoutSemantics.properties)
                    val tabPosition = target as PositionedWindowLayout
                    val windowChanged = composer.changedInstance(tabPosition)
                    var sizeCallback = composer.rememberedValue()
                    if (windowChanged || sizeCallback === Composer.Empty) {
                        sizeCallback = PositionedWindowLayoutCallback(tabPosition, 1)
                        composer.updateRememberedValue(sizeCallback)
                    }
                    val modifier =
                        androidx.compose.ui.draw.a_2.a(
                            androidx.compose.ui.layout.a_2.k(place, sizeCallback as Function1<Any?, Unit>),
                            if (tabPosition.canCalculatePosition) {
                                1.0f
                            } else {
                                0.0f
                            }
                        )
                    val content =
                        ComposableLambdas.rememberComposableLambda(606497925, PositionedWindowContent(extra as State<*>, 3), composer)
                    val policy = PositionedWindowLayoutPolicy.instance
                    val compoundKeyHash = composer.compoundKeyHash
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        ComposeSupport.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, policy, ComposeUiNode.SetMeasurePolicy)
                    NodeUpdater.set(composer, currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        ComposeHelpers.applyKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, ComposeUiNode.SetModifier)
                    content.invoke(composer, 6)
                    composer.endNode()
                }
            }
            23 -> {
                if ((changed and 0xB) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (target as EntryDestination).content.invoke(extra as NavBackStackEntry, composer, 8)
                }
            }
            24 -> {
                if ((changed and 0xB) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val entry = target as NavBackStackEntry
                    // The entry's destination must be a ComposeNavigator.Destination, and any
                    // other type throws a ClassCastException. Its content is called with the
                    // animated scope first and the entry second.
                    val destination = entry.destination as ComposeNavigator.Destination
                    val scope = extra as AnimatedContentScope
                    (destination.content as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>)
                        .invoke(scope, entry, composer, 72)
                }
            }
            else -> {
                if ((changed and 0xB) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val entry = target as NavBackStackEntry
                    // Kind 25 and any other unlisted kind: calls bottom-sheet destination content
                    // inside the ColumnScope held in extra. A destination of any other type fails
                    // the cast.
                    val destination = entry.destination as BottomSheetNavigator.Destination
                    val scope = extra as ColumnScope
                    (destination.content as Function4<ColumnScope, NavBackStackEntry, Composer, Int, Unit>)
                        .invoke(scope, entry, composer, 64)
                }
            }
        }
    }

    /**
     * Moves a drag or scroll position to value. Kind 0 and the fallthrough drag target to value
     * with the given velocity and record value in extra's holder; they differ only in which
     * AnchoredDragScope type target is cast to. Kind 7 ignores velocity.
     */
    fun update(value: Float, velocity: Float) {
        when (kind) {
            0 -> {
                (target as AnchoredDragScope).dragTo(value, velocity)
                (extra as FloatHolder).value = value
            }
            7 -> {
                val holder = extra as FloatHolder
                // Scrolls by the gap between value and the last recorded position, then advances
                // the holder only by the amount scrollBy consumed, so any shortfall is requested
                // again on the next call. For example, holder 10 and value 25 give a delta of 15;
                // if 12 is consumed, the holder becomes 22 and a next call with value 25 asks for
                // 3.
                val delta = value - holder.value
                val consumed = (target as ScrollScope).scrollBy(delta)
                holder.value += consumed
            }
            else -> {
                (target as androidx.compose.material.AnchoredDragScope).dragTo(value, velocity)
                (extra as FloatHolder).value = value
            }
        }
    }

    /**
     * Kind 3 subcomposes extra's content and measures it with target's policy. Every other kind
     * wraps scope for the item factory in target and delegates to extra.
     */
    fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        return when (kind) {
            3 -> {
                // The value from c(scope, constraints) becomes extra of an inner kind 2 lambda,
                // which passes it to the content as its first argument.
                val density = androidx.compose.foundation.layout.c(scope, constraints)
                val list: List<Measurable> =
                    scope.subcompose(
                        Unit,
                        ComposableContentLambda(
                            ComposeLambda(2, extra as Function3<Any?, Composer, Int, Unit>, density),
                            true,
                            -1945019079
                        ) as (@Composable () -> Unit)
                    )
                // Measures the subcomposed measurables with target's MeasurePolicy under the same
                // constraints, with scope as the measure receiver.
                with(target as MeasurePolicy) { scope.measure(list, constraints) }
            }
            else -> {
                // Kind 5 and any other kind outside 3 end up here, with extra called on the
                // wrapped scope and the constraints.
                val itemScope = ItemMeasureScope(target as ItemContentFactory, scope)
                (extra as Function2<Any?, Any?, Any?>).invoke(itemScope, constraints) as MeasureResult
            }
        }
    }
}

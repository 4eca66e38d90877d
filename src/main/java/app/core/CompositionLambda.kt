/*
 * One Function1 whose mode picks which Compose callback runs, with the five untyped fields cast to
 * different types in each mode. The modes draw a cursor line, merge and dispatch highlights, fill
 * a legacy text field host, toggle a state and launch an action, navigate with a pop stack, build
 * slide transitions, and configure a nav graph. Modes 0 and 5 go through the DisposableScope
 * overload. Mode 8 and any unmatched mode reach buildNavGraph. The secondary constructors reorder
 * their arguments, so field order differs from parameter order.
 */
package app.core

import android.os.Bundle
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.input.OffsetMapping
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.NavHostEngine
import kotlinx.coroutines.CoroutineScope

class CompositionLambda(@JvmField val p1: Any?, @JvmField val p2: Any?, @JvmField val p3: Any?, @JvmField val p4: Any?, @JvmField val p5: Any?, @JvmField val mode: Int) : LambdaBase(1), Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        when (mode) {
            // Both modes return the DisposableEffectResult built by the overload.
            0, 5 -> return invoke(p0 as DisposableScope?)
            1 -> {
                val drawScope = p0 as ContentDrawScope; drawScope.drawContent()
                val alpha = (this.p1 as CursorHolder).alpha.floatValue
                // While alpha is zero, only the content is drawn and no cursor line is added.
                if (alpha == 0.0f) return Unit
                val offsetMapping = this.p2 as OffsetMapping
                val offset = (this.p3 as SelectionAnchors).selection
                val unit = TextRangeInfo.stable
                // The upper 32 bits of selection are taken as the original offset and mapped into
                // transformed-text coordinates before the cursor rect is looked up.
                val offset2 = offsetMapping.originalToTransformed((offset shr 32).toInt())
                val paragraph = (this.p4 as CancellableContinuation2).getLayoutResult()
                val layoutResult = paragraph?.result
                val cursorRect = when {
                    // With no layout result, a zero rect is used, so the line collapses to a point
                    // at the top edge.
                    paragraph == null || layoutResult == null -> Rect(0f, 0f, 0f, 0f)
                    else -> layoutResult.getCursorRect(offset2)
                }
                val width = with(drawScope) { UnderlineWidth.width.toPx() }
                // The x starts at half a stroke right of the cursor's left edge and is then
                // bounded by coerceAtMost against the draw width minus half a stroke, then by
                // coerceAtLeast against half a stroke.
                val max = ChangedFlags.coerceAtLeast(ChangedFlags.coerceAtMost(cursorRect.left + (width / 2), drawScope.size.width - (width / 2)), width / 2)
                val start = Offset(max, cursorRect.top)
                val end = Offset(max, cursorRect.bottom)
                // Draws a vertical line from the cursor's top to its bottom with the field's brush
                // and the current alpha.
                drawScope.drawLine(brush = this.p5 as Brush, start = start, end = end, strokeWidth = width, alpha = alpha)
                return Unit
            }
            2 -> {
                val drawCallbackScope = p0 as DrawCallbackScope
                val textFieldStateHolder = this.p1 as TextFieldStateHolder
                val selectionController = this.p2 as SelectionController
                val primary = (selectionController.selectionProvider as HighlightSource).getCurrent()?.primary
                // From the second constructor, the flag that gates secondary comes from its third
                // argument. Tertiary and quaternary are gated by its fourth and fifth arguments.
                val showSecondary = (this.p5 as State<Boolean>).value
                val provider = selectionController.selectionProvider
                var secondary = if (showSecondary) (provider as HighlightSource).getCurrent()?.secondary else null
                // Each layer is merged onto the result of the layers before it
                if (primary != null) {
                    // A non-null merge replaces secondary, so the next merge builds on the
                    // combined result.
                    val m = primary.merge(secondary)
                    if (m != null) secondary = m
                }
                val showTertiary = (this.p3 as State<Boolean>).value
                var tertiary = if (showTertiary) (provider as HighlightSource).getCurrent()?.tertiary else null
                if (secondary != null) {
                    val m = secondary.merge(tertiary)
                    if (m != null) tertiary = m
                }
                var quaternary: Highlight? = null
                if ((this.p4 as State<Boolean>).value) {
                    quaternary = (provider as HighlightSource).getCurrent()?.quaternary
                }
                if (tertiary != null) {
                    val m = tertiary.merge(quaternary)
                    if (m != null) quaternary = m
                }
                // Only the end of the chain is dispatched, so a primary highlight reaches the
                // dispatcher only through non-null merges above.
                if (quaternary != null) {
                    drawCallbackScope.dispatcher.dispatch(quaternary, selectionController.key, selectionController.index)
                }
                return Unit
            }
            3 -> {
                val host = p0 as LegacyTextFieldHost
                val anchors = this.p1 as SelectionAnchors
                val inputNode = (this.p2 as LegacyInputHolder).node
                val valueState = this.p3 as TextFieldValueState
                val onValueChange = this.p4 as Function1<Any?, Unit>
                val onImeAction = this.p5 as Function1<Any?, Unit>
                host.selection = anchors
                host.value = valueState
                host.onValueChange = onValueChange
                host.onImeAction = onImeAction
                // These three become null when the holder has no node.
                host.state = inputNode?.legacyTextFieldState
                host.manager = inputNode?.textFieldSelectionManager
                host.viewConfiguration = inputNode?.viewConfiguration
                return Unit
            }
            4 -> {
                val index = (p0 as Number).toInt()
                val likeState = (this.p2 as MutableState<Boolean>).getValue()
                val informationProperty = AnimationDefaults.scale
                (this.p2 as MutableState<Boolean>).setValue(!likeState)
                // The state is flipped synchronously, before ToggleAction is launched in the
                // coroutine scope with the index.
                ModifierComposer.launch((this.p1 as CoroutineScope), null, null, ToggleAction(this.p3 as ExpandableState, index, this.p4 as ItemIndexProvider, this.p5 as OnToggle, null), 3)
                return Unit
            }
            6 -> {
                val entry = p0 as NavEntry
                val flag = this.p1 as StateFlag
                val entries = this.p2 as List<NavEntry>
                val popedObservable = this.p3 as PopCursor
                val settingsImpl = this.p4 as NavigationHandler
                val parcelable = this.p5 as Bundle?
                flag.element = true
                val index = entries.indexOf(entry)
                val popupStack: List<NavEntry>
                // With the cursor at 2 and the entry at index 4, the pop stack is subList(2, 5)
                // and the cursor moves to 5. The entry must not lie before the cursor, because
                // subList rejects a start past its end.
                if (index != -1) {
                    val endIndex = index + 1
                    val startIndex = popedObservable.element
                    popedObservable.element = endIndex
                    popupStack = entries.subList(startIndex, endIndex)
                } else {
                    // An entry that is not in the list navigates with an empty pop stack and
                    // leaves the cursor unchanged.
                    popupStack = emptyList()
                }
                settingsImpl.navigate(entry.destination, parcelable, entry, popupStack)
                return Unit
            }
            7 -> {
                val it = p0 as AnimatedContentTransitionScope<Any?>
                val p5bState = this.p5 as State<List<Any?>>
                val mutableMap = this.p1 as MutableMap<Any?, Float>
                // Only initial states found in the listed states get a slide; all others get NONE
                // enter and exit specs.
                return if (p5bState.getValue().contains(it.initialState)) {
                    var startFloat = 0.0f
                    // Start from zero when the initial entry has no stored index yet
                    val stored = mutableMap[(it.initialState as NavEntry).id]
                    if (stored != null) startFloat = stored else mutableMap[(it.initialState as NavEntry).id] = 0.0f
                    // Forward navigation lowers the stored value by 1 and backward raises it, so
                    // an initial value of 2 moving forward stores 1 for the target. The same id
                    // keeps its value.
                    if ((it.targetState as NavEntry).id != (it.initialState as NavEntry).id) {
                        val forwardNav = (this.p2 as ScrollDirectionState).forward.value
                        // Add or subtract 1 based on nav direction
                        val delta = when {
                            forwardNav -> -1f
                            else -> 1f
                        }
                        startFloat += delta
                    }
                    mutableMap[(it.targetState as NavEntry).id] = startFloat
                    SlideAnimation((this.p3 as Function1<Any?, EnterSpec>)(it), (this.p4 as Function1<Any?, ExitSpec>)(it), startFloat, 8)
                } else {
                    AnimationFactory.of(EnterSpec.NONE, ExitSpec.NONE)
                }
            }
            8 -> {
                buildNavGraph(p0 as NavHostBuilder)
                return Unit
            }
        }
        buildNavGraph(p0 as NavHostBuilder)
        return Unit
    }

    constructor(p1: DialogHostView, p2: Function0<Unit>, p3: PopupProps, p4: String, p5: LayoutDirection) : this(p1, p2, p4, p3, p5, 5)

    constructor(p1: TextFieldStateHolder, p2: SelectionController, p3: MutableState<Boolean>, p4: MutableState<Boolean>, p5: MutableState<Boolean>) : this(p1, p2, p4, p5, p3, 2)

    /**
     * Mode 0 registers a result callback under the key, keeps the launcher in the holder and
     * returns DisposeAction 0 for that holder. The other mode adds the dialog view to the window
     * manager before updating its parameters and returns DisposeAction 10 for the view.
     */
    fun invoke(scope: DisposableScope?): DisposableEffectResult {
        when (mode) {
            0 -> {
                val holder = this.p1 as LauncherHolder
                val registry = this.p2 as ResultRegistry
                val key = this.p3 as String
                val contract = this.p4 as ResultContract
                val state = this.p5 as State<*>
                holder.launcher = registry.register(key, contract, ResultCallback(0, state))
                return DisposeAction(0, holder)
            }
            else -> {
                val view = this.p1 as DialogHostView
                val params = view.windowParams
                view.windowManager.addView(view, params)
                view.updateParameters(this.p2 as Function0<Unit>, this.p4 as PopupProps, this.p3 as String, this.p5 as LayoutDirection)
                return DisposeAction(10, view)
            }
        }
    }

    /**
     * Mode 8 builds the config from the calls recorded on a fresh NavGraphBuilderScope. Other
     * modes take a ready NavGraphConfig from p5.
     */
    fun buildNavGraph(builder: NavHostBuilder) {
        when (mode) {
            8 -> {
                val engine = this.p1 as NavHostEngine
                val spec = this.p2 as NavGraphSpec
                val defaultDeepLinkHandler = this.p3 as StateHolder2
                val transitions = this.p4 as Function3<Any?, Any?, Any?, Any?>
                val graphBuilder = NavGraphBuilderScope(engine.type, spec)
                (this.p5 as Function1<NavGraphBuilderScope, Unit>)(graphBuilder)
                NavHostBuilderExtKt.configureNavGraph(builder, engine, spec, defaultDeepLinkHandler, transitions, NavGraphConfig(graphBuilder.calls))
            }
            else -> NavHostBuilderExtKt.configureNavGraph(builder, this.p1 as NavHostEngine, this.p2 as NavGraphSpec, this.p3 as StateHolder2, this.p4 as Function3<Any?, Any?, Any?, Any?>, this.p5 as NavGraphConfig)
        }
    }
}

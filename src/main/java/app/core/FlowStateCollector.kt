/*
 * Collects flow values and acts on them by kind, which also fixes how the four constructor
 * arguments are cast. Kind 0 tallies interaction events into press, focus and hover counters and
 * mirrors them onto a node. Kind 1 starts or ends a text input session. Kind 2 turns a pager page
 * into a month and passes its start time to a callback. Other kinds parse a GraphQL response body
 * and forward the result to another collector.
 */
package app.core

import androidx.compose.foundation.interaction.Interaction
import com.apollographql.apollo3.api.Operation
import kotlinx.coroutines.flow.FlowCollector
import okio.BufferedSource
import java.time.LocalDate
import kotlin.jvm.internal.Ref

/**
 * Collector whose behaviour is chosen by [kind]; the meaning of the four arguments depends on it.
 */
class FlowStateCollector(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val interaction = value as Interaction
                val pressedCount = first as Ref.IntRef
                val focusedCount = second as Ref.IntRef
                // The counters are refs kept across emissions: each start event adds one and each
                // end or cancel subtracts one, so overlapping presses stay pressed until the last
                // one ends.
                val hoveredCount = third as Ref.IntRef
                when (interaction) {
                    is PressStarted -> {
                        pressedCount.element++
                    }

                    is PressReleased -> {
                        pressedCount.element--
                    }

                    is PressCancelled -> {
                        pressedCount.element--
                    }

                    is FocusGained -> {
                        focusedCount.element++
                    }

                    is FocusLost -> {
                        focusedCount.element--
                    }

                    is HoverEntered -> {
                        hoveredCount.element++
                    }

                    is HoverExited -> {
                        hoveredCount.element--
                    }
                }
                // A flag is on while its counter is above 0; e.g. two presses and then one release
                // leave a count of 1, so the node stays pressed.
                val isPressed = pressedCount.element > 0
                val isFocused = focusedCount.element > 0
                val isHovered = hoveredCount.element > 0

                val rippleNode = fourth as InteractionStateNode

                var invalidateNeeded = false
                if (rippleNode.pressed != isPressed) {
                    rippleNode.pressed = isPressed
                    invalidateNeeded = true
                }
                if (rippleNode.focused != isFocused) {
                    rippleNode.focused = isFocused
                    invalidateNeeded = true
                }
                if (rippleNode.hovered != isHovered) {
                    rippleNode.hovered = isHovered
                    invalidateNeeded = true
                }
                // Draw is invalidated once per emission, and only if at least one flag changed.
                if (invalidateNeeded) {
                    NodeInvalidation.invalidateDraw(rippleNode)
                }
            }

            1 -> {
                val isInsertMove = value as Boolean
                // The session starts only when the value is true and the focus state reports
                // focus; every other case ends the session.
                if (isInsertMove && (first as TextFieldFocusState).hasFocus()) {
                    val measureState = third as TextFieldSnapshot
                    InputSessionHelpers.startInputSession(
                        second as TextInputServiceHolder, first, measureState.currentValue(), fourth as ImeConfig,
                        measureState.offsetMapping
                    )
                } else {
                    InputSessionHelpers.endInputSession(first as TextFieldFocusState)
                }
            }

            2 -> {
                (value as Number).toInt()
                val month = first as CalendarPagerState
                // The page index encodes a year offset and a month; e.g. page 14 gives year offset
                // 1 and month 3, so the date is the first of March in the year after the range
                // start.
                val year = month.currentPage() / 12
                val month1 = month.currentPage() % 12 + 1
                val locale = third as LocalDateModel
                val month2 = (fourth as YearRange).first + year
                val date = locale.monthOf(LocalDate.of(month2, month1, 1))

                (second as (Long) -> Unit).invoke(date.startUtcTimeMillis)
            }

            else -> {
                val collector = first as FlowCollector<Any?>
                val response = value as BufferedSource
                val networkResponse = try {
                    val applyChangesRequest = second as PayloadMerger
                    // The body is read as JSON into a map and passed through the merger before
                    // parsing.
                    val responseMap = applyChangesRequest.merge(
                        SharedFunctions.readAny(JsonSourceReader(response)) as Map<String, Any?>
                    )
                    val optimisticUpdates = applyChangesRequest.fragmentIds
                    // The response is marked last when the merger reports no further payload.
                    val allowOnlyOptimisticUpdates = !applyChangesRequest.hasNext
                    val operation = third as Operation<*>
                    val data = MapReader(PathRoots.EMPTY, responseMap)
                    val builder = ResponseParsing.parseResponse(
                        AdapterSupport.withFragmentIds(fourth as ScalarAdapters, optimisticUpdates),
                        operation,
                        data
                    ).newBuilder()

                    builder.isLast = allowOnlyOptimisticUpdates
                    builder.build()
                } catch (e: Exception) {
                    // A GraphException passes through unchanged; any other failure is wrapped in
                    // GraphParseException with the original as its cause.
                    if (e is GraphException) {
                        throw e
                    } else {
                        throw GraphParseException("Failed to parse GraphQL http network response", e)
                    }
                }
                collector.emit(networkResponse)
            }
        }
    }

}

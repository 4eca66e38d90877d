/*
 * Shows two schedules for comparison, with a collapsible calendar stacked above a schedule list,
 * and keeps the calendar's drag position in step with a presenter-supplied model. The calendar's
 * measured height sets the drag anchors, and one AnchoredDraggableState drives the calendar
 * offset, the list offset, the calendar fade and the toolbar color. Settled drag states go to the
 * model's event handler as open and closed events. Changes to the model's isCalendarVisible
 * animate the drag state to match. The screen entry point shows a shimmer while loading and the
 * comparison once data arrives.
 */
package com.pelrerel.amiondroid.presentation.features.schedule.compareschedule

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.pelrerel.amiondroid.domain.features.logging.log
import com.pelrerel.amiondroid.presentation.compose.composables.ContentScaffold
import com.pelrerel.amiondroid.presentation.compose.composables.ShimmerPlaceHolder
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.features.navigation.WhoIsOnGraph
import com.pelrerel.amiondroid.presentation.features.schedule.schedulecalendar.CalendarShadow
import com.pelrerel.amiondroid.presentation.features.schedule.schedulecalendar.CalendarVisibleState
import com.pelrerel.amiondroid.presentation.features.schedule.schedulecalendar.ScheduleCalendarCompose
import com.pelrerel.amiondroid.presentation.features.schedule.schedulecalendar.ScheduleCalendarUiModel
import com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.ScheduleListCompose
import com.pelrerel.amiondroid.presentation.features.schedule.toolbar.ScheduleToolbar
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.flow.distinctUntilChanged
import org.koin.compose.koinInject
import kotlin.math.abs
import kotlin.math.roundToInt

@ExperimentalFoundationApi
@Composable
private fun CompareSchedule(data: CompareScheduleUiModel.Data) {
    // Dragging and the animated list offset are only enabled once the calendar has real data, not
    // a loading model.
    val calendarIsLoaded = data.scheduleCalendarUiModel is ScheduleCalendarUiModel.Data

    // Starts at 0.dp until the first measurement arrives, so both anchors start at 0f and the
    // calendar cannot be dragged yet.
    var calenderHeight by remember { mutableStateOf(0.dp) }
    val animatedCalenderHeight by animateDpAsState(calenderHeight)
    val density = LocalDensity.current

    // Open keeps the calendar in place, Closed slides it up by its full measured height
    var anchoredState =
        remember(calenderHeight) {
            DraggableAnchors {
                CalendarVisibleState.Open at 0f
                // The height is in dp and is converted to pixels by hand, e.g. 200dp at density 3
                // puts Closed at -600f.
                CalendarVisibleState.Closed at -(density.density * calenderHeight.value)
            }
        }

    // The drag state is created once. When the calendar height changes only its anchors are
    // updated, so a collapsed calendar stays collapsed after a resize.
    var anchoredDraggableState = remember {
        AnchoredDraggableState(
            initialValue = CalendarVisibleState.Open,
            anchors = anchoredState,
            positionalThreshold = { distance: Float -> distance * 0.25f },
            velocityThreshold = { with(density) { 60.dp.toPx() } },
            snapAnimationSpec = spring(),
            decayAnimationSpec = exponentialDecay(),
        )
    }

    // Restarts whenever the anchors object is recreated for a new height, and passes currentValue
    // as the target so the state keeps its side.
    LaunchedEffect(anchoredState) {
        anchoredDraggableState.updateAnchors(anchoredState, anchoredDraggableState.currentValue)
    }

    // Jumps to 1 once the calendar is almost fully collapsed, otherwise 0
    val colorTransitionFraction by remember(anchoredDraggableState) {
        derivedStateOf {
            // The offset is divided by the height in pixels, e.g. -580px over 600px gives about
            // 0.967, which maps to 1. A zero height gives NaN, which fails the comparison and maps
            // to 0.
            val currentFraction = abs(anchoredDraggableState.requireOffset() / (density.density * calenderHeight.value))
            if (currentFraction > 0.95f) 1f else 0f
        }
    }

    // Because the fraction is only ever 0 or 1 and the easing keeps those ends, the lerp picks one
    // of the two colors. The spring then provides the visible fade between them.
    val appBarContainerColor by animateColorAsState(
        targetValue = lerp(
            amionColors.current.primary,
            amionColors.current.textPrimary,
            FastOutLinearInEasing.transform(colorTransitionFraction),
        ),
        animationSpec = spring(stiffness = Spring.StiffnessMediumLow),
    )

    // When the calendar is open and loaded, the animated height lets the list slide smoothly as
    // the calendar resizes. Otherwise the list uses the raw height at once.
    val listOffset =
        if (calendarIsLoaded && anchoredDraggableState.currentValue == CalendarVisibleState.Open) {
            animatedCalenderHeight
        } else {
            calenderHeight
        }

    // The progress from Closed to Open is 0 when collapsed and 1 when fully shown, so the calendar
    // and its shadow fade out as they are dragged up.
    val animatedCalenderAlpha by animateFloatAsState(
        targetValue = anchoredDraggableState.progress(CalendarVisibleState.Closed, CalendarVisibleState.Open),
        animationSpec = spring(stiffness = Spring.StiffnessHigh),
        label = "calendar alpha",
    )

    LaunchedEffect(anchoredDraggableState) {
        snapshotFlow { anchoredDraggableState.settledValue }.distinctUntilChanged().collect { newState ->
            if (newState == CalendarVisibleState.Closed) {
                data.eventHandler.handle(CompareScheduleUiModel.Data.Event.OnCalenderClosed)
            }
        }
    }

    LaunchedEffect(anchoredDraggableState) {
        // distinctUntilChanged stops repeats, but the first settled value is still sent. Because the
        // state starts Open, OnCalenderOpen fires once when this collector starts.
        snapshotFlow { anchoredDraggableState.settledValue }.distinctUntilChanged().collect { newState ->
            if (newState == CalendarVisibleState.Closed) {
                data.eventHandler.handle(CompareScheduleUiModel.Data.Event.OnCalenderClosed)
            } else if (newState == CalendarVisibleState.Open) {
                data.eventHandler.handle(CompareScheduleUiModel.Data.Event.OnCalenderOpen)
            }
        }
    }

    // Keeps the drag state in line with the calendar visibility requested by the model
    LaunchedEffect(data) {
        // LaunchedEffect restarts only when data is unequal to the previous value, and it animates
        // only when the current state disagrees with the model.
        if (data.isCalendarVisible && anchoredDraggableState.currentValue == CalendarVisibleState.Closed) {
            anchoredDraggableState.animateTo(CalendarVisibleState.Open)
        } else if (!data.isCalendarVisible && anchoredDraggableState.currentValue == CalendarVisibleState.Open) {
            anchoredDraggableState.animateTo(CalendarVisibleState.Closed)
        }
    }

    // The Unit key means this runs once. OnDispose is sent when the screen leaves composition,
    // through the handler captured at first composition.
    DisposableEffect(Unit) {
        onDispose {
            data.eventHandler.handle(CompareScheduleUiModel.Data.Event.OnDispose)
        }
    }

    ContentScaffold(
        modifier = Modifier
            .background(color = amionColors.current.background)
            .fillMaxSize(),
        topBar = {
            ScheduleToolbar(data.scheduleToolbarUiModel, appBarContainerColor)
        },
        content = {
            Box {
                // The calendar is offset by the drag offset and fades with the drag progress. Its
                // measured size drives calenderHeight, which in turn rebuilds the anchors.
                ScheduleCalendarCompose(
                    uiModel = data.scheduleCalendarUiModel,
                    modifier = Modifier
                        .animateContentSize { initialValue, targetValue ->
                            log("Calendar Height animate: $initialValue + $targetValue")
                        }
                        .fillMaxWidth()
                        .graphicsLayer {
                            alpha = animatedCalenderAlpha
                        }
                        .offset {
                            IntOffset(
                                x = 0,
                                y = anchoredDraggableState.requireOffset().roundToInt(),
                            )
                        }
                        .onSizeChanged {
                            // This height feeds both the anchors and the list offset. Each new
                            // size updates the drag anchors.
                            calenderHeight = with(density) { it.height.toDp() }
                        }
                        .background(color = amionColors.current.primary),
                )

                // The list is drawn below the calendar and follows it while it is dragged
                Box(
                    modifier = Modifier
                        .zIndex(-100f)
                        .offset {
                            IntOffset(
                                x = 0,
                                y = listOffset.roundToPx() + anchoredDraggableState.requireOffset().roundToInt(),
                            )
                        }
                        .anchoredDraggable(
                            state = anchoredDraggableState,
                            orientation = Orientation.Vertical,
                            enabled = calendarIsLoaded,
                        ),
                    contentAlignment = Alignment.TopCenter,
                ) {
                    ScheduleListCompose(
                        uiModel = data.scheduleListUiModel,
                        modifier = Modifier,
                        scrollEnabled = !data.isCalendarVisible,
                    )
                    // The shadow uses the same alpha as the calendar, so it fades together with
                    // it.
                    CalendarShadow(animatedCalenderAlpha)
                }
            }
        },
    )
}

@OptIn(ExperimentalFoundationApi::class)
@WhoIsOnGraph
@Composable
fun CompareScheduleScreen(navigator: DestinationsNavigator, staffId: Long, subtitle: String) {
    // The presenter comes from Koin and present is called on each composition, returning the
    // current model for this staff id and subtitle.
    val model = koinInject<CompareSchedulePresenter>().present(CompareSchedulePresenter.Params(navigator, staffId, subtitle))

    // Loading shows a shimmer placeholder, Data shows the comparison, and any other model renders
    // nothing.
    when (model) {
        is CompareScheduleUiModel.Loading -> ShimmerPlaceHolder()
        is CompareScheduleUiModel.Data -> CompareSchedule(data = model)
        else -> {}
    }
}

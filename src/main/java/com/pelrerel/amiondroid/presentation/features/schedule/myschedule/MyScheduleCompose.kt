/*
 * Renders the "my schedule" screen. It gets a presenter from Koin and shows a shimmer while
 * loading, or a toolbar, a collapsible calendar and a schedule list once data arrives. One
 * AnchoredDraggableState drives everything that moves. Its anchors are Open at 0 and Closed at
 * minus the calendar's measured height in pixels, and its offset sets the calendar's position and
 * fade, the list's position and the toolbar colour. The calendar height measured in onSizeChanged
 * feeds back into the anchors, which rebuilds the state. Drag results go to the event handler, and
 * each new uiModel moves the state to match isCalendarVisible.
 */
package com.pelrerel.amiondroid.presentation.features.schedule.myschedule

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.spring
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.pelrerel.amiondroid.presentation.compose.composables.ContentScaffold
import com.pelrerel.amiondroid.presentation.compose.composables.ShimmerPlaceHolder
import com.pelrerel.amiondroid.presentation.compose.theme.AmionColors
import com.pelrerel.amiondroid.presentation.features.navigation.MyScheduleGraph
import com.pelrerel.amiondroid.presentation.features.schedule.schedulecalendar.CalendarVisibleState
import com.pelrerel.amiondroid.presentation.features.schedule.schedulecalendar.ScheduleCalendarCompose
import com.pelrerel.amiondroid.presentation.features.schedule.schedulecalendar.ScheduleCalendarUiModel
import com.pelrerel.amiondroid.presentation.features.schedule.schedulecalendar.CalendarShadow
import com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.ScheduleListCompose
import com.pelrerel.amiondroid.presentation.features.schedule.toolbar.ScheduleToolbar
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

import org.koin.compose.koinInject

import kotlin.math.abs
import kotlin.math.roundToInt

@MyScheduleGraph(start = true)
@Composable
fun MyScheduleScreen(navigator: DestinationsNavigator) {

    val presenter = koinInject<MySchedulePresenter>()
    // present is called on every composition. Loading shows the shimmer, Data shows the schedule,
    // and any other model renders nothing.
    when (val model = presenter.present(MySchedulePresenter.Params(navigator))) {
        is MyScheduleUiModel.Loading -> ShimmerPlaceHolder()
        is MyScheduleUiModel.Data -> MySchedule(model)
        else -> {}
    }
}

@Composable
private fun MySchedule(uiModel: MyScheduleUiModel.Data) {

    // Only when the calendar model is Data does the list follow the animated height and the list
    // drag become enabled.
    val calendarIsLoaded = uiModel.scheduleCalendarUiModel is ScheduleCalendarUiModel.Data

    // Stays at 0 dp until the calendar is first measured. Anchors convert it to pixels, so 300 dp
    // at density 3 puts Closed at -900f.
    var calenderHeight: Dp by remember { mutableStateOf(0.dp) }
    val calenderHeightAnimated by animateDpAsState(calenderHeight)

    val density = LocalDensity.current
    val anchors = remember(calenderHeight.value) {
        DraggableAnchors {
            CalendarVisibleState.Open at 0f
            CalendarVisibleState.Closed at (-calenderHeight.value * density.density)
        }
    }

    // Keyed on anchors, so every new measured height builds a fresh state. Its starting value is
    // read again from uiModel.isCalendarVisible. A release settles on the next anchor after moving
    // 25% of the distance, or after a fling faster than 60 dp in pixels per second.
    val anchoredDraggableState = remember(anchors) {
        AnchoredDraggableState(
            initialValue = if (uiModel.isCalendarVisible) CalendarVisibleState.Open
            else CalendarVisibleState.Closed,
            anchors = anchors,
            positionalThreshold = { distance -> distance * 0.25f },
            velocityThreshold = { with(density) { 60.dp.toPx() } },
            snapAnimationSpec = spring(),
            decayAnimationSpec = exponentialDecay()
        )
    }

    // Divides the absolute offset by the height in pixels and snaps the result to 0 or 1. With a
    // height of 900 px, an offset of -870 gives about 0.97, so 1. An offset of -800 gives about
    // 0.89, so 0.
    val colorTransitionFraction by remember(anchoredDraggableState) {
        derivedStateOf {
            val fraction = (abs(anchoredDraggableState.requireOffset() / (calenderHeight.value * density.density)))
            when {
                fraction > 0.95f -> 1f
                else -> 0f
            }
        }
    }

    // The fraction is only ever 0 or 1, so the easing leaves it unchanged and lerp picks one of
    // the two colours. animateColorAsState makes the switch smooth.
    val appBarContainerColor by animateColorAsState(
        lerp(
            AmionColors.current.surface,
            AmionColors.current.onSurface,
            FastOutSlowInEasing.transform(colorTransitionFraction)
        ),
        animationSpec = spring(stiffness = 400f)
    )

    // Progress from Closed to Open is 0 when closed and 1 when open, so the calendar fades out as
    // it slides up. The stiff spring keeps the fade close to the finger.
    val animatedCalenderAlpha by animateFloatAsState(
        targetValue = anchoredDraggableState.progress(
            CalendarVisibleState.Closed,
            CalendarVisibleState.Open
        ),
        label = "calendar alpha",
        animationSpec = spring(stiffness = 10000f)
    )

    // While the calendar is loaded and open, the animated height lets the list glide as the
    // calendar resizes. In every other case the list uses the raw height.
    val listOffset =
        if (calendarIsLoaded && anchoredDraggableState.currentValue == CalendarVisibleState.Open) calenderHeightAnimated else calenderHeight

    // drop(1) skips the target the state starts with, so only real changes after start send Open
    // or Closed events. The collector restarts whenever the state is rebuilt.
    LaunchedEffect(anchoredDraggableState) {
        snapshotFlow { anchoredDraggableState.targetValue }.distinctUntilChanged().drop(1).collect { value ->
            if (value == CalendarVisibleState.Closed) uiModel.eventHandler.handle(MyScheduleUiModel.Data.Event.OnCalenderClosed)
            else if (value == CalendarVisibleState.Open) uiModel.eventHandler.handle(MyScheduleUiModel.Data.Event.OnCalenderOpen)
        }
    }

    // Runs for each new uiModel and animates only when the current anchor differs from
    // isCalendarVisible. When they already match, nothing happens.
    LaunchedEffect(uiModel) {
        if (uiModel.isCalendarVisible && anchoredDraggableState.currentValue == CalendarVisibleState.Closed) {
            anchoredDraggableState.animateTo(CalendarVisibleState.Open)
        } else if (!uiModel.isCalendarVisible && anchoredDraggableState.currentValue == CalendarVisibleState.Open) {
            anchoredDraggableState.animateTo(CalendarVisibleState.Closed)
        }

    }

    ContentScaffold(
        modifier = Modifier
            .background(AmionColors.current.background)
            .fillMaxSize(),
        topBar = {
            ScheduleToolbar(uiModel.scheduleToolbarUiModel, appBarContainerColor)
        }
    ) {

        Box(contentAlignment = Alignment.TopStart) {

            // onSizeChanged measures the calendar's own height, which feeds the anchors. The
            // offset moves it by the drag position, up to minus its height when closed.
            val calendarModifier = Modifier
                .animateContentSize()
                .offset { IntOffset(0, anchoredDraggableState.requireOffset().roundToInt()) }
                .fillMaxWidth()
                .graphicsLayer { this.alpha = animatedCalenderAlpha }
                .onSizeChanged { size ->
                    calenderHeight = with(density) { size.height.toDp() }
                }
                .background(AmionColors.current.surface, RectangleShape)

            ScheduleCalendarCompose(uiModel.scheduleCalendarUiModel, calendarModifier)

            // The list box is drawn beneath the calendar and placed at the calendar height plus
            // the drag offset, so it rises with the calendar. With 900 px and an offset of -450,
            // it sits at y 450. Dragging this box drives the shared state.
            Box(
                modifier = Modifier
                    .zIndex(-100f)
                    .offset {
                        IntOffset(
                            0,
                            (listOffset.roundToPx() + anchoredDraggableState.requireOffset()
                                .roundToInt())
                        )
                    }
                    .anchoredDraggable(
                        state = anchoredDraggableState,
                        orientation = Orientation.Vertical,
                        enabled = calendarIsLoaded.not().not()
                    ),
                contentAlignment = Alignment.Center
            ) {

                // Scrolling is off while the calendar is visible, so vertical drags reach
                // anchoredDraggable. The shadow receives the calendar alpha so it fades along with
                // the calendar.
                ScheduleListCompose(uiModel.scheduleListUiModel, Modifier, scrollEnabled = !uiModel.isCalendarVisible)
                CalendarShadow(animatedCalenderAlpha)
            }
        }
    }
}

/*
 * Draws the schedule as a horizontally paged month calendar. ScheduleCalendarCompose shows a
 * shimmer while loading and the calendar once data arrives. ScheduleCalendar builds the pager
 * state from the Data model's month range and first weekday, and reports month swipes back through
 * the model's event handler. For each cell it looks up that date's DayUiModel in uiModel.days and
 * passes it to DayBox. DayBox paints month dates on a Canvas: the background, a selection or today
 * circle, the day number and a row of colored shift dots.
 */
package com.pelrerel.amiondroid.presentation.features.schedule.schedulecalendar

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelrerel.amiondroid.presentation.compose.composables.ShimmerCalendar
import com.pelrerel.amiondroid.presentation.compose.modifiers.clickableNoIndication
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.theme.calendarDaysOfWeekHeight
import com.pelrerel.amiondroid.presentation.compose.theme.typography
import com.kizitonwose.calendar.compose.ContentHeightMode
import com.kizitonwose.calendar.compose.HorizontalCalendar
import com.kizitonwose.calendar.compose.rememberCalendarState
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.OutDateStyle
import java.time.LocalDate

/**
 * Gives in-date cells a full-size empty box, so the first month date still falls under its weekday
 * column.
 */
@Composable
private fun DayPlaceholder(modifier: Modifier) {
    Box(modifier = modifier)
}

@Composable
private fun DayWithShift(
    modifier: Modifier,
    dayLabel: String,
    followedShifts: List<Int>,
    isCurrentDay: Boolean,
    isToday: Boolean,
    isEnabled: Boolean,
    isOwned: Boolean,
    hasOverflowShifts: Boolean
) {
    // Selection wins over the disabled state: a selected day's label uses onPrimary to stand out
    // on the filled primary circle, even when the day is not enabled.
    val dayColor = if (isCurrentDay) {
        amionColors.current.onPrimary
    } else if (!isEnabled) {
        amionColors.current.onSurface.copy(alpha = 0.38f)
    } else {
        amionColors.current.onSurface
    }
    // A surfaceVariant background marks days that have owned shifts; all other days use the plain
    // surface color.
    val backgroundColor = if (isOwned) amionColors.current.surfaceVariant else amionColors.current.surface
    val selectedColor = if (isCurrentDay) amionColors.current.primary else Color.Transparent
    val todayColor = if (isToday) amionColors.current.onSurface else Color.Transparent
    val borderColor = amionColors.current.border

    // The label is measured outside the Canvas, so its pixel size is known when the text is
    // centred; the measurer caches up to two layouts.
    val textMeasurer = rememberTextMeasurer(cacheSize = 2)
    val textLayoutResult = textMeasurer.measure(
        text = dayLabel,
        style = TextStyle(fontSize = 16.sp, textAlign = TextAlign.Center)
    )

    // Later draw calls paint over earlier ones: the background first, then the circle, the label
    // on top of it, then the shift dots below. The dots step 2×(radius+gap) apart, starting
    // gridWidth left of centre, so the row stays centred. With 3 shifts, radius 3dp and gap 1dp,
    // gridWidth is 8dp, so the dots sit at centre−8dp, centre and centre+8dp.
    Canvas(
        modifier = modifier,
        onDraw = {
            drawRect(
                color = backgroundColor,
                size = Size(size.width, size.height)
            )
            val offsetFromBottomY = 8.dp.toPx()
            val circleRadius = size.width / 2 - offsetFromBottomY
            if (isCurrentDay) {
                // The radius is half the cell width minus 8dp, and the circle's top sits 2dp below
                // the cell top. In a 48dp cell the radius is 16dp and the centre is 18dp down.
                drawCircle(
                    color = selectedColor,
                    radius = circleRadius,
                    center = Offset(center.x, 2.dp.toPx() + circleRadius)
                )
            } else if (isToday) {
                // The today outline is a 1dp stroke in onSurface, drawn only when the day is not
                // also selected.
                drawCircle(
                    color = todayColor,
                    radius = circleRadius,
                    center = Offset(center.x, 2.dp.toPx() + circleRadius),
                    style = Stroke(width = 1.dp.toPx())
                )
            }
            drawText(
                textLayoutResult = textLayoutResult,
                color = dayColor,
                topLeft = Offset(
                    center.x - textLayoutResult.size.width / 2 - 2,
                    circleRadius - textLayoutResult.size.height / 2 + 1
                )
            )

            val shiftGridRadius = 3.dp.toPx()
            val gap = 1.dp.toPx()
            val gridWidth = if (followedShifts.isNotEmpty()) (shiftGridRadius + gap) * (followedShifts.size - 1) else 0f
            val gridStartX = center.x - gridWidth
            followedShifts.forEachIndexed { index, followedShiftIndex ->
                drawCircle(
                    color = Color(followedShiftIndex),
                    radius = shiftGridRadius,
                    center = Offset(
                        (shiftGridRadius + gap) * 2 * index + gridStartX,
                        center.y + circleRadius + 1.dp.toPx()
                    )
                )
            }

            if (hasOverflowShifts) {
                // Plus sign drawn in the fourth dot slot
                val shiftDiameter = shiftGridRadius * 2
                // The cross spans one dot diameter and sits on the dot row's y line. Its x
                // position is measured from gridStartX, so it moves with the number of followed
                // shifts.
                val plusStartX = (shiftDiameter + gap) * 3 + gridStartX
                val plusCenterX = plusStartX + shiftGridRadius
                drawLine(
                    color = borderColor,
                    start = Offset(plusCenterX, center.y + circleRadius + 1.dp.toPx() - shiftGridRadius),
                    end = Offset(plusCenterX, center.y + circleRadius + 1.dp.toPx() + shiftGridRadius),
                    strokeWidth = 2f
                )
                drawLine(
                    color = borderColor,
                    start = Offset(plusStartX, center.y + circleRadius + 1.dp.toPx()),
                    end = Offset(plusStartX + shiftDiameter, center.y + circleRadius + 1.dp.toPx()),
                    strokeWidth = 2f
                )
            }
        }
    )
}

/**
 * A missing DayUiModel falls back to defaults: the day is enabled and clickable, unselected, not
 * today, not owned, and has no dots.
 */
@Composable
private fun DayBox(
    day: CalendarDay,
    uiModel: ScheduleCalendarUiModel.DayUiModel?,
    size: Dp,
    onDayClicked: (LocalDate) -> Unit,
) {
    // Out-dates fall into the empty branch and emit no content.
    when (day.position) {
        DayPosition.MonthDate ->
            DayWithShift(
                modifier = Modifier
                    .size(size)
                    .clickableNoIndication(
                        uiModel?.isEnabled ?: true
                    ) { onDayClicked(day.date) },
                dayLabel = day.date.dayOfMonth.toString(),
                followedShifts = uiModel?.followedShifts ?: emptyList(),
                isCurrentDay = uiModel?.isCurrentSelectedDate ?: false,
                isToday = uiModel?.isToday ?: false,
                isEnabled = uiModel?.isEnabled ?: true,
                isOwned = uiModel?.hasOwnedShifts ?: false,
                hasOverflowShifts = uiModel?.hasOverflowShifts ?: false
            )

        DayPosition.InDate ->
            DayPlaceholder(modifier = Modifier.size(size))

        else -> {}
    }
}

@Composable
private fun WeekDay(weekday: String) {
    Text(
        text = weekday,
        color = amionColors.current.onSurface,
        textAlign = TextAlign.Center,
        style = typography.bodyLarge
    )
}

@Composable
private fun WeekDaysHeader(uiModel: ScheduleCalendarUiModel.Data) {
    // The header keeps a fixed height. Its content is centred with unbounded height and then
    // clipped, so large text cannot make the row taller.
    Row(
        Modifier
            .height(calendarDaysOfWeekHeight)
            .fillMaxWidth()
            .wrapContentHeight(Alignment.CenterVertically, unbounded = true)
            .clipToBounds(),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        uiModel.weekdayHeaders.forEach {
            WeekDay(it)
        }
    }
}

@Composable
private fun ScheduleCalendar(
    uiModel: ScheduleCalendarUiModel.Data,
    modifier: Modifier
) {
    // With OutDateStyle.EndOfRow, out-dates fill only the last week row. Months therefore differ
    // in row count, and ContentHeightMode.Wrap lets the calendar height follow each month.
    val state = rememberCalendarState(
        startMonth = uiModel.startMonth,
        endMonth = uiModel.endMonth,
        firstVisibleMonth = uiModel.firstVisibleMonth,
        firstDayOfWeek = uiModel.currentStartOfWeek,
        outDateStyle = OutDateStyle.EndOfRow
    )

    val visibleMonth = rememberFirstVisibleMonthAfterScroll(state)
    // The effect restarts whenever the visible month changes after a scroll. It sends
    // OnCalendarSwipe only when the month field differs from the selected date's month, so the
    // month already holding the selection sends nothing.
    LaunchedEffect(visibleMonth) {
        if (visibleMonth != null && visibleMonth.yearMonth.month != uiModel.currentSelectedDate.month) {
            uiModel.eventHandler.handle(ScheduleCalendarUiModel.Data.Event.OnCalendarSwipe(visibleMonth))
        }
    }

    // Screen width split into seven equal day cells
    val daySize = LocalConfiguration.current.screenWidthDp.closestDivisible(7) / 7
    // Paging is on, so each swipe settles on a whole month.
    HorizontalCalendar(
        modifier = modifier,
        state = state,
        calendarScrollPaged = true,
        contentHeightMode = ContentHeightMode.Wrap,
        dayContent = { day ->
            val dayUiModel = remember(uiModel) {
                // The lookup reruns only when a new uiModel arrives. A date with no entry gives
                // null, and DayBox then uses its defaults.
                uiModel.days[day.date]
            }
            DayBox(
                day = day,
                uiModel = dayUiModel,
                size = daySize.dp,
                onDayClicked = {
                    dayUiModel?.events?.handle?.invoke(ScheduleCalendarUiModel.DayUiModel.Event.OnDateClicked)
                }
            )
        },
        monthHeader = {
            WeekDaysHeader(uiModel = uiModel)
        },
    )
}

@Composable
fun ScheduleCalendarCompose(
    uiModel: ScheduleCalendarUiModel,
    modifier: Modifier
) {
    // Any state other than Loading or Data renders nothing.
    when (uiModel) {
        is ScheduleCalendarUiModel.Loading -> {
            ShimmerCalendar(modifier)
        }

        is ScheduleCalendarUiModel.Data -> {
            ScheduleCalendar(uiModel, modifier)
        }

        else -> {}
    }
}

/**
 * A 10dp strip whose black gradient fades from 16% opacity at the top to transparent. The
 * animatedAlpha value is applied on the graphics layer, so the whole strip fades together.
 */
@Composable
fun CalendarShadow(animatedAlpha: Float) {
    Box(
        modifier = Modifier
            .graphicsLayer { alpha = animatedAlpha }
            .fillMaxWidth()
            .height(10.dp)
            .background(
                brush = Brush.verticalGradient(
                    0f to Color.Black.copy(alpha = 0.16f),
                    0.16f to Color.Black.copy(alpha = 0.06f),
                    0.32f to Color.Black.copy(alpha = 0.02f),
                    1f to Color.Transparent
                )
            )
    )
}

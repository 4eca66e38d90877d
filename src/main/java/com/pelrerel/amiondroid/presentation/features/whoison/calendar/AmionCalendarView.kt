/*
 * Shows a scrollable shift calendar that animates between a one-row week layout and a six-row
 * month layout and reports the visible date range and tapped dates as flows. The owner pushes
 * state in through bindModel, which applies mode, loading, selection and dots in that order. Each
 * step copies the view's own uiModel and hands the copy to the day binder before asking the
 * calendar to redraw the affected dates. Taps and scrolls go only to the two state flows, and
 * swipe gestures from the frame change the mode and are reported to WhoIsOnUiAction.
 */
package com.pelrerel.amiondroid.presentation.features.whoison.calendar

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import com.pelrerel.amiondroid.domain.features.whoison.repositories.CalendarViewMode
import com.pelrerel.amiondroid.presentation.bases.BaseDataBindingCustomView
import com.pelrerel.amiondroid.presentation.bases.UiModel
import com.pelrerel.amiondroid.presentation.databinding.AmionCalendarViewBinding
import com.pelrerel.amiondroid.presentation.features.whoison.WhoIsOnUiAction
import com.pelrerel.amiondroid.presentation.utils.getPx
import com.pelrerel.amiondroid.presentation.utils.views.calendarview.CalendarView
import com.pelrerel.amiondroid.presentation.utils.views.calendarview.model.InDateStyle
import com.pelrerel.amiondroid.presentation.utils.views.calendarview.utils.getYearMonth
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

const val ANIMATION_DURATION = 250L

class AmionCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    BaseDataBindingCustomView<AmionCalendarView.AmionCalendarUiModel> {
    /**
     * Inflating with attachToParent true adds the layout as this ConstraintLayout's child.
     */
    private val binding = AmionCalendarViewBinding.inflate(LayoutInflater.from(context), this, true)
    private lateinit var uiModel: AmionCalendarUiModel
    private lateinit var dateRangeSelectedMutableStateFlow: MutableStateFlow<Pair<LocalDate, LocalDate>?>

    @SuppressLint("NewApi")
    private lateinit var selectedDateMutableStateFlow: MutableStateFlow<LocalDate?>
    private lateinit var endMonth: YearMonth

    /**
     * The flows must exist before setUpCalendar, because the listeners it installs write to them.
     */
    init {
        uiModel = AmionCalendarUiModel()
        dateRangeSelectedMutableStateFlow = MutableStateFlow(null)
        selectedDateMutableStateFlow = MutableStateFlow(uiModel.selectedDate)
        setUpCalendar()
    }

    // Nulls held by the backing flows are not emitted to collectors.
    @FlowPreview
    val dateRangeSelectedStateFlow: Flow<Pair<LocalDate, LocalDate>>
        get() = dateRangeSelectedMutableStateFlow.filterNotNull()

    /**
     * Emits dates the user taps, not dates applied through bindModel; MutableStateFlow also skips
     * a value equal to the one it holds.
     */
    val selectedDateStateFlow: Flow<LocalDate>
        get() = selectedDateMutableStateFlow.filterNotNull()

    /**
     * Used from bindModel, so a mode change that comes from the model is not reported back through
     * the actions.
     */
    private fun selectCalendarFormat(mode: CalendarViewMode) {
        if (uiModel.mode != mode) {
            switchMode(mode)
        }
    }

    /**
     * A null date leaves the current selection unchanged. The old and new dates are both redrawn,
     * after the binder gets the new model, so the old cell loses its highlight.
     */
    private fun selectDate(date: LocalDate?) {
        if (date != null && uiModel.selectedDate != date) {
            val oldDate = uiModel.selectedDate
            uiModel = uiModel.copy(selectedDate = date)
            (binding.calendar.dayBinder as AmionCalendarDayBinder).bindModel(uiModel)
            if (oldDate != null) binding.calendar.notifyDateChanged(oldDate)
            binding.calendar.scrollToDate(date)
            binding.calendar.notifyDateChanged(date)
        }
    }

    @SuppressLint("NewApi", "SetTextI18n")
    private fun setUpCalendar() {
        val daysOfWeek = arrayListOf(
            DayOfWeek.SUNDAY,
            DayOfWeek.MONDAY,
            DayOfWeek.TUESDAY,
            DayOfWeek.WEDNESDAY,
            DayOfWeek.THURSDAY,
            DayOfWeek.FRIDAY,
            DayOfWeek.SATURDAY,
        )
        // The calendar covers seven months, from two months before the current month to four after
        // it.
        val currentMonth = YearMonth.now()
        val startMonth = currentMonth.minusMonths(2)
        endMonth = currentMonth.plusMonths(4)
        binding.calendar.apply {
            daySize = CalendarView.sizeAutoWidth(43f.getPx())
            setup(startMonth, endMonth, daysOfWeek.first())
            // A tap on an already selected date sends nothing.
            dayBinder = AmionCalendarDayBinder(onDaySelected = { date ->
                if (uiModel.selectedDate != date) {
                    selectedDateMutableStateFlow.value = date
                }
            })
        }

        // Labels the header's children in the same Sunday-first order; the legend needs at most
        // seven children, and each must be a TextView or the cast fails.
        binding.weekDayHeader.legend.children.forEachIndexed { index, container ->
            (container as TextView).text =
                daysOfWeek[index].getDisplayName(TextStyle.SHORT, Locale.ENGLISH).uppercase(Locale.ENGLISH)
        }

        // Builds the name from the enum constant, so it is always English; for example JANUARY
        // becomes January, and the default locale only affects the casing.
        fun getMonthDisplayName(yearMonth: YearMonth): String {
            return yearMonth.month.name
                .lowercase(Locale.getDefault())
                .replaceFirstChar { it.titlecase(Locale.getDefault()) }
        }

        binding.calendar.apply {
            monthScrollListener = { calendarMonth ->
                if (binding.calendar.maxRowCount == 6) {
                    binding.monthHeader.text =
                        getMonthDisplayName(calendarMonth.yearMonth) + " " + calendarMonth.year
                    dateRangeSelectedMutableStateFlow.value = Pair(
                        calendarMonth.yearMonth.atDay(1),
                        calendarMonth.yearMonth.atEndOfMonth()
                    )
                } else {
                    // With one row the range is the first and last day of the visible week, which
                    // can fall in different months.
                    val startDate = calendarMonth.weekDays.first().first().date
                    val endDate = calendarMonth.weekDays.last().last().date
                    dateRangeSelectedMutableStateFlow.value =
                        Pair(startDate, endDate)
                    if (startDate.getYearMonth() == endDate.getYearMonth()) {
                        binding.monthHeader.text =
                            getMonthDisplayName(startDate.getYearMonth()) + " " + startDate.year
                    } else {
                        // A week spanning December and January reads "December <year> - January
                        // <next year>", while one spanning April and May reads "April - May
                        // <year>".
                        var headerTextStart =
                            getMonthDisplayName(startDate.getYearMonth())
                        if (startDate.year != endDate.year) {
                            headerTextStart += " " + startDate.getYearMonth().year
                        }
                        val headerTextEnd =
                            getMonthDisplayName(endDate.getYearMonth()) + " " + endDate.year
                        binding.monthHeader.text =
                            "$headerTextStart - $headerTextEnd"
                    }
                }
            }
        }
    }

    /**
     * The mode check matters because the frame can report the same swipe on several move events;
     * switchMode sets the mode at once, so later calls do nothing.
     */
    private fun showMonthMode(actions: WhoIsOnUiAction) {
        if (uiModel.mode != CalendarViewMode.MONTH) {
            switchMode(CalendarViewMode.MONTH)
            actions.onCalendarModeSelected(CalendarViewMode.MONTH)
        }
    }

    /**
     * Shows loading by passing the updated copy to the layout's data-binding variable.
     */
    private fun showProgressBar(show: Boolean) {
        uiModel = uiModel.copy(loading = show)
        binding.uiModel = uiModel
    }

    private fun showWeekMode(actions: WhoIsOnUiAction) {
        if (uiModel.mode != CalendarViewMode.WEEK) {
            switchMode(CalendarViewMode.WEEK)
            actions.onCalendarModeSelected(CalendarViewMode.WEEK)
        }
    }

    @SuppressLint("NewApi")
    private fun switchMode(mode: CalendarViewMode) {
        // The mode is stored before the animation, so calls that arrive during it already see the
        // new mode.
        uiModel = uiModel.copy(mode = mode)
        val rowHeight = binding.calendar.daySize.height
        // Height animates between one row and six; with rows 120 px high, WEEK shrinks from 720 to
        // 120 and MONTH grows from 120 to 720.
        val initialHeight = when (mode) {
            CalendarViewMode.WEEK -> rowHeight * 6
            CalendarViewMode.MONTH -> rowHeight
        }
        val targetHeight = when (mode) {
            CalendarViewMode.WEEK -> rowHeight
            CalendarViewMode.MONTH -> rowHeight * 6
        }
        val animator = ValueAnimator.ofInt(initialHeight, targetHeight)
        animator.apply {
            addUpdateListener {
                binding.calendar.updateLayoutParams {
                    height = it.animatedValue as Int
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                // The row count and boundaries change only after the height animation ends. The
                // scroll back to the selection reads selectedDate after the reconfiguration
                // completes, so it uses the latest selection.
                override fun onAnimationEnd(animation: Animator) {
                    when (mode) {
                        CalendarViewMode.WEEK -> {
                            binding.calendar.updateMonthConfigurationAsync(
                                inDateStyle = InDateStyle.ALL_MONTHS,
                                maxRowCount = 1,
                                hasBoundaries = false
                            ) {
                                uiModel.selectedDate?.let { binding.calendar.scrollToDate(it) }
                            }
                        }

                        CalendarViewMode.MONTH -> {
                            binding.calendar.updateMonthConfigurationAsync(
                                inDateStyle = InDateStyle.ALL_MONTHS,
                                maxRowCount = 6,
                                hasBoundaries = true
                            ) {
                                uiModel.selectedDate?.let { binding.calendar.scrollToDate(it) }
                            }
                        }
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })

            duration = 250
            start()
        }
    }

    /**
     * The old model is kept so that days which lose dots or highlights are redrawn along with days
     * that gain them.
     */
    private fun updateDots(
        dayDotsMap: Map<LocalDate, List<Int>>,
        myShiftsDates: List<LocalDate>,
        allMyShiftsDates: List<LocalDate>,
        showDots: Boolean,
        showAllHighlights: Boolean
    ) {
        // Adding the key set and the lists gives a Set, so each date is notified once; for
        // example, a date in both the old and new shift lists is redrawn once.
        val oldModel = uiModel
        uiModel = uiModel.copy(
            coloredDots = dayDotsMap,
            myShiftDates = myShiftsDates,
            allMyShiftsDates = allMyShiftsDates,
            showDots = showDots,
            showAllHighlights = showAllHighlights
        )
        (binding.calendar.dayBinder as AmionCalendarDayBinder).bindModel(uiModel)
        (oldModel.coloredDots.keys + oldModel.myShiftDates + oldModel.allMyShiftsDates +
            dayDotsMap.keys + myShiftsDates + allMyShiftsDates).forEach { date ->
            binding.calendar.notifyDateChanged(date)
        }
    }

    /**
     * Swipe up on the frame shows week mode and swipe down shows month mode, each reported to
     * actions only when the mode actually changes.
     */
    fun bindActions(actions: WhoIsOnUiAction) {
        binding.frame.apply {
            setOnSwipeUpListener(object : AmionCalendarViewContainer.OnSwipeUpListener {
                override fun onSwipeUp() {
                    showWeekMode(actions)
                }
            })
            setOnSwipeDownListener(object : AmionCalendarViewContainer.OnSwipeDownListener {
                override fun onSwipeDown() {
                    showMonthMode(actions)
                }
            })
        }
    }

    /**
     * Only the fields are taken from the argument, not the object; selectDate ignores a null
     * selectedDate, so it doesn't clear the current selection.
     */
    override fun bindModel(uiModel: AmionCalendarUiModel) {
        selectCalendarFormat(uiModel.mode)
        showProgressBar(uiModel.loading)
        selectDate(uiModel.selectedDate)
        updateDots(
            dayDotsMap = uiModel.coloredDots,
            myShiftsDates = uiModel.myShiftDates,
            allMyShiftsDates = uiModel.allMyShiftsDates,
            showDots = uiModel.showDots,
            showAllHighlights = uiModel.showAllHighlights
        )
    }

    /**
     * By default nothing is selected, dots are shown, the layout is week and loading is on; the
     * colour ints in coloredDots are used as dot tints.
     */
    @SuppressLint("NewApi")
    data class AmionCalendarUiModel(
        val selectedDate: LocalDate? = null,
        val coloredDots: Map<LocalDate, List<Int>> = mapOf(),
        val myShiftDates: List<LocalDate> = listOf(),
        val allMyShiftsDates: List<LocalDate> = listOf(),
        val showDots: Boolean = true,
        val showAllHighlights: Boolean = false,
        val mode: CalendarViewMode = CalendarViewMode.WEEK,
        val loading: Boolean = true,
    ) : UiModel
}

/*
 * Draws each day cell of the shift calendar from an AmionCalendarUiModel that the owning view
 * hands over through bindModel. The calendar calls create once per cell view and bind each time a
 * cell shows a day, and bind reads only the model held at that moment. The model must therefore be
 * replaced before a day is redrawn. Every bind resets the number, background, highlight and dots,
 * so a reused cell keeps no look from an earlier day.
 */
package com.pelrerel.amiondroid.presentation.features.whoison.calendar

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.pelrerel.amiondroid.domain.features.logging.log
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.BaseDataBindingCustomView
import com.pelrerel.amiondroid.presentation.databinding.ShiftCalendarDayViewBinding
import com.pelrerel.amiondroid.presentation.features.whoison.calendar.AmionCalendarView.AmionCalendarUiModel
import com.pelrerel.amiondroid.presentation.utils.px
import com.pelrerel.amiondroid.presentation.utils.getColorFromAttr
import com.pelrerel.amiondroid.presentation.utils.views.calendarview.model.CalendarDay
import com.pelrerel.amiondroid.presentation.utils.views.calendarview.model.DayOwner
import com.pelrerel.amiondroid.presentation.utils.views.calendarview.ui.DayBinder
import com.pelrerel.amiondroid.presentation.utils.views.calendarview.ui.ViewContainer
import java.time.LocalDate

/**
 * onDaySelected only passes the tapped date out and leaves the model alone, so the selected
 * styling moves only after bindModel supplies a new selectedDate and the day is bound again.
 */
class AmionCalendarDayBinder(private val onDaySelected: (LocalDate) -> Unit) :
    DayBinder<AmionCalendarDayBinder.DayViewContainer>
    , BaseDataBindingCustomView<AmionCalendarUiModel> {

    override fun create(view: View) = DayViewContainer(view)

    @SuppressLint("NewApi")
    override fun bind(container: DayViewContainer, day: CalendarDay) {
        val textView = container.binding.dayNumber
        textView.text = day.date.dayOfMonth.toString()

        // Days from the neighbouring months that fill out the grid go to the else branch, where
        // they are blank and can't be clicked.
        if (day.owner == DayOwner.THIS_MONTH) {
            container.binding.root.setOnClickListener { onDaySelected(day.date) }

            textView.visibility = View.VISIBLE
            // The branches are checked in order, so when the selected date is also today it gets
            // the primary squircle, not the divider-tinted one.
            when(day.date) {
                // Selected date
                uiModel.selectedDate -> {
                    textView.setTextColor(container.view.context.getColorFromAttr(R.attr.colorOnPrimary))
                    container.binding.dayBackground.setBackgroundResource(R.drawable.ic_squircle)
                    container.binding.dayBackground.backgroundTintList =
                        ColorStateList.valueOf(container.view.context.getColorFromAttr(R.attr.colorPrimary))
                }
                // Today's date
                LocalDate.now() -> {
                    textView.setTextColor(container.view.context.getColorFromAttr(R.attr.colorOnSurface))
                    container.binding.dayBackground.setBackgroundResource(R.drawable.ic_squircle)
                    container.binding.dayBackground.backgroundTintList =
                        ColorStateList.valueOf(container.view.context.getColorFromAttr(R.attr.colorDivider))
                }
                // Other days
                else -> {
                    textView.setTextColor(container.view.context.getColorFromAttr(R.attr.colorOnSurface))
                    container.binding.dayBackground.setBackgroundResource(0)
                }
            }
            container.binding.dayWrapper.let {
                // showAllHighlights picks which date list tints the wrapper green; for example,
                // with it false a date found only in allMyShiftsDates keeps the surface colour.
                val highlightedTiles =
                if (uiModel.showAllHighlights) {
                    log("WhoIsOn - show all highlights")
                    uiModel.allMyShiftsDates
                } else {
                    log("WhoIsOn - show only my shifts")
                    uiModel.myShiftDates
                }

                if (highlightedTiles.contains(day.date)) {
                    it.setBackgroundColor(container.view.context.getColor(R.color.green_med_light))
                } else {
                    it.setBackgroundColor(container.view.context.getColorFromAttr(R.attr.colorSurface))
                }
            }

            // Dots are cleared before any are added, so dots from an earlier bind of this
            // container don't pile up, and turning showDots off empties the row.
            container.binding.dotsLayout.removeAllViews()
            if (uiModel.showDots) {
                // At most six coloured dots are drawn, each tinted with one colour int from the
                // day's list.
                uiModel.coloredDots[day.date]?.take(6)?.forEach {
                    val imageView = ImageView(container.view.context)
                    val params = LinearLayout.LayoutParams(
                        5f.px, 5f.px
                    )
                    params.marginEnd = 2f.px
                    imageView.layoutParams = params
                    imageView.setBackgroundResource(R.drawable.shape_circle)
                    imageView.background.setTint(it)
                    container.binding.dotsLayout.addView(imageView)
                }

                // A seventh colour only adds a plus icon: a day with nine colours shows six dots
                // and one plus, and a day with exactly six shows no plus.
                uiModel.coloredDots[day.date]?.getOrNull(6)?.let {
                    val imageView = ImageView(container.view.context)
                    imageView.layoutParams = LinearLayout.LayoutParams(
                        6f.px, 6f.px
                    )
                    imageView.setBackgroundResource(R.drawable.ic_baseline_add)
                    container.binding.dotsLayout.addView(imageView)
                }
            }
        } else {
            // The listener is cleared because this container may still hold the click handler from
            // an earlier in-month day.
            container.binding.root.setOnClickListener(null)

            textView.visibility = View.GONE
            container.binding.dayBackground.background = null
            container.binding.dotsLayout.removeAllViews()
        }
    }

    /**
     * Holds an empty default model until the first bindModel, so with no model yet nothing is
     * selected, highlighted or dotted.
     */
    private var uiModel = AmionCalendarUiModel()
    override fun bindModel(uiModel: AmionCalendarUiModel) {
        this.uiModel = uiModel
    }

    /**
     * Binds the day layout once per container, so bind reuses these view references.
     */
    inner class DayViewContainer(view: View) : ViewContainer(view) {
        val binding = ShiftCalendarDayViewBinding.bind(view)
    }
}

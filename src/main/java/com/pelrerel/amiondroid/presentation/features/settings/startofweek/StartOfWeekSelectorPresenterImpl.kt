/*
 * Builds the start-of-week selector's UI model from the observed start-of-week setting. It lists
 * all seven days starting on Sunday and marks the stored day as selected. Each day's handler saves
 * that day through the apply use case. Selection is never set locally; it is recomputed only from
 * the observed value.
 */
package com.pelrerel.amiondroid.presentation.features.settings.startofweek

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue

import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.features.settings.usecases.ApplyCurrentStartOfWeekUseCase
import com.pelrerel.amiondroid.domain.features.settings.usecases.ObserveCurrentStartOfWeekUseCase
import com.pelrerel.amiondroid.domain.utils.AppScope
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase

import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

import kotlinx.coroutines.launch

import org.koin.core.annotation.Factory

@Factory
class StartOfWeekSelectorPresenterImpl(
  private val appScope: AppScope,
  private val applyCurrentStartOfWeekUseCase: ApplyCurrentStartOfWeekUseCase,
  private val observeCurrentStartOfWeekUseCase: ObserveCurrentStartOfWeekUseCase
) : StartOfWeekSelectorPresenter {
  @Composable
  override fun present(params: StartOfWeekSelectorPresenter.Params): StartOfWeekSelectorUiModel {
    // Null until the observation yields a value; if it is missing or fails, no day is selected and
    // the label is empty.
    val currentStartOfWeek by observeCurrentStartOfWeekUseCase.launchUseCase()
    var dayOfWeek = currentStartOfWeek?.getOrNull()
    var currentDay = dayOfWeek?.getDisplayName(TextStyle.FULL, Locale.getDefault()) ?: ""
    var firstDayOfWeek = DayOfWeek.SUNDAY
    // SUNDAY has ordinal 6, so this is 1: takeLast(1) gives [SUNDAY] and dropLast(1) gives MONDAY
    // through SATURDAY.
    var daysRemainingInWeek = 7 - firstDayOfWeek.ordinal
    // Rotate the week so that it begins with firstDayOfWeek
    var daysOfWeek = DayOfWeek.entries.takeLast(daysRemainingInWeek) + DayOfWeek.entries.dropLast(daysRemainingInWeek)
    var selectableDays = daysOfWeek.map { day ->
      var dayName = day.getDisplayName(TextStyle.FULL, Locale.getDefault())
      var isSelected = day == dayOfWeek
      var events = EventHandler<StartOfWeekSelectorUiModel.SelectableDay.Event> { event ->
        if (event == StartOfWeekSelectorUiModel.SelectableDay.Event.OnSelectDay) {
          // The save runs in the app scope, so it is not cancelled when this composable leaves the
          // composition.
          appScope.launch {
            applyCurrentStartOfWeekUseCase(ApplyCurrentStartOfWeekUseCase.Params(day))
          }
        }
      }
      StartOfWeekSelectorUiModel.SelectableDay(dayName, isSelected, events)
    }
    return StartOfWeekSelectorUiModel(selectableDays, currentDay)
  }

}

/*
 * Builds the state for the who-is-on screen inside a Compose presenter and routes its UI events to
 * navigation, date selection and survey handling. present() reads the survey link, the current
 * configuration and the selected date, and returns Loading while any of them has no value. Once
 * all three are present, it derives the date range, labels and timezone warning, and embeds the
 * model from the shifts presenter. A remembered local date mirrors the selected date so the UI
 * moves at once, while every date change is also persisted through ApplyCurrentSelectedDateUseCase
 * in a coroutine scoped to the composition.
 */
package com.pelrerel.amiondroid.presentation.features.whoison

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetCurrentConfigurationUseCase
import com.pelrerel.amiondroid.domain.features.system.usecases.Observe24hrFormatUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ApplyCurrentSelectedDateUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ObserveCurrentSelectedDateUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.survey.GetSurveyLinkUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.survey.HideSurveyUseCase
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.features.navigation.IntentNavigator
import com.pelrerel.amiondroid.presentation.features.whoison.WhoIsOnUiModel.Data.Event.OnChangeSchedule
import com.pelrerel.amiondroid.presentation.features.whoison.WhoIsOnUiModel.Data.Event.OnCloseDatePicker
import com.pelrerel.amiondroid.presentation.features.whoison.WhoIsOnUiModel.Data.Event.OnNewDate
import com.pelrerel.amiondroid.presentation.features.whoison.WhoIsOnUiModel.Data.Event.OnNewDateInMills
import com.pelrerel.amiondroid.presentation.features.whoison.WhoIsOnUiModel.Data.Event.OnOpenDatePicker
import com.pelrerel.amiondroid.presentation.features.whoison.WhoIsOnUiModel.Data.Event.OnOpenSettings
import com.pelrerel.amiondroid.presentation.features.whoison.WhoIsOnUiModel.Data.Event.OnOpenStaffList
import com.pelrerel.amiondroid.presentation.features.whoison.WhoIsOnUiModel.Data.Event.OnSurveyClicked
import com.pelrerel.amiondroid.presentation.features.whoison.WhoIsOnUiModel.Data.Event.OnSurveyDismissed
import com.pelrerel.amiondroid.presentation.features.whoison.WhoIsOnUiModel.Data.Event.OnTodayClicked
import com.pelrerel.amiondroid.presentation.features.whoison.WhoIsOnUiModel.Data.Event.OnTrackScreen
import com.pelrerel.amiondroid.presentation.features.whoison.shifts.ShiftsPresenter
import com.pelrerel.amiondroid.presentation.destinations.ScheduleSwitcherScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.SettingsScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.StaffDirectoryScreenDestination
import com.pelrerel.amiondroid.tracker.analytics.AnalyticsNames
import com.pelrerel.amiondroid.tracker.analytics.Product
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

@Factory
class WhoIsOnPresenterImpl(
    private val dateTimeHelper: DateTimeHelper,
    private val resourceFetcher: ResourceFetcher,
    private val intentNavigator: IntentNavigator,
    private val shiftsPresenter: ShiftsPresenter,
    private val getCurrentConfigurationUseCase: GetCurrentConfigurationUseCase,
    private val observeCurrentSelectedDateUseCase: ObserveCurrentSelectedDateUseCase,
    private val applyCurrentSelectedDateUseCase: ApplyCurrentSelectedDateUseCase,
    private val observe24HrFormatUseCase: Observe24hrFormatUseCase,
    private val getSurveyLinkUseCase: GetSurveyLinkUseCase,
    private val hideSurveyUseCase: HideSurveyUseCase,
) : WhoIsOnPresenter {

  /**
   * Recomposes whenever an observed use case emits; the returned Data carries an event handler
   * that closes over the remembered states created in this call.
   */
  @Composable
  override fun present(params: WhoIsOnPresenter.Params): WhoIsOnUiModel {
    val scope = rememberCoroutineScope()

    // The survey link is read before anything else; a null value, whether not yet loaded or a
    // failed result, short-circuits to Loading.
    val surveyLink = getSurveyLinkUseCase.launchUseCase().value?.getOrNull() ?: return WhoIsOnUiModel.Loading
    // Seeded only on first composition, so a later change to surveyLink does not reshow or hide
    // the nudge; only the survey events clear it.
    val showSurveyNudge = remember { mutableStateOf(surveyLink.isNotEmpty()) }
    val configuration = getCurrentConfigurationUseCase.launchUseCase().value?.getOrNull() ?: return WhoIsOnUiModel.Loading
    val date = observeCurrentSelectedDateUseCase.launchUseCase().value?.getOrNull() ?: return WhoIsOnUiModel.Loading
    // Initialised once from the first observed date; later emissions of date do not overwrite it,
    // and only the date events below change it.
    val fastDate = remember { mutableStateOf(date) }
    // Keyed on the date so the conversion to milliseconds reruns only when the selected day
    // changes, not on every recomposition.
    val selectedMills = remember(fastDate.value) {
      dateTimeHelper.convertUTCToLong(fastDate.value)
    }
    // Falls back to the 12-hour format instead of Loading, so a missing preference never blocks
    // the screen.
    val is24Format = observe24HrFormatUseCase.launchUseCase().value?.getOrNull() ?: false
    // The login's valid schedule window bounds paging; first() and last() below throw if the range
    // is empty, and login!! throws if login is null.
    val dates = dateTimeHelper.getDatesWithinRange(
      configuration.login!!.firstValidScheduleDate,
      configuration.login!!.lastValidScheduleDate
    )
    val showDatePicker = remember { mutableStateOf(false) }
    val shiftsUiModel = shiftsPresenter.present(
      ShiftsPresenter.Params(
        params.navigator
      )
    )

    // The subtitle drops a missing department and a default-type group, so a department alone
    // gives just its name, and neither gives an empty string.
    return WhoIsOnUiModel.Data(
      scheduleTitle = configuration.login!!.name,
      scheduleSubtitle = listOf(
        configuration.department?.name,
        configuration.group?.takeIf { !it.isDefaultType() }?.name,
      ).filterNotNull()
        .joinToString(separator = " \u2022 "),
      showSurveyNudge = showSurveyNudge.value,
      enableScheduleSelector = true,
      currentDate = fastDate.value,
      firstDate = dates.first(),
      lastDate = dates.last(),
      currentDateInMills = selectedMills,
      firstDateInMills = dateTimeHelper.convertUTCToLong(dates.first()),
      lastDateInMills = dateTimeHelper.convertUTCToLong(dates.last()),
      totalPages = dates.size,
      dateLabel = getDisplayName(fastDate.value),
      showDatePicker = showDatePicker.value,
      timezoneWarning = getTimezoneWarning(configuration.login!!.timezone, is24Format),
      shifts = shiftsUiModel,
      eventHandler = EventHandler { event ->
        when (event) {
          OnChangeSchedule -> params.navigator.navigate(ScheduleSwitcherScreenDestination)
          OnOpenStaffList -> params.navigator.navigate(StaffDirectoryScreenDestination)
          // Updates the local date first so the pager jumps immediately, then persists the same
          // value asynchronously.
          OnTodayClicked -> {
            fastDate.value = dateTimeHelper.getToday()
            scope.launch {
              applyCurrentSelectedDateUseCase(
                ApplyCurrentSelectedDateUseCase.Params(fastDate.value)
              )
            }
          }

          OnOpenSettings -> params.navigator.navigate(SettingsScreenDestination)
          // Only toggles visibility; the picked value comes back separately through OnNewDate or
          // OnNewDateInMills.
          OnOpenDatePicker -> showDatePicker.value = true
          OnCloseDatePicker -> showDatePicker.value = false
          is OnNewDate -> {
            fastDate.value = event.date
            scope.launch {
              applyCurrentSelectedDateUseCase(
                ApplyCurrentSelectedDateUseCase.Params(event.date)
              )
            }
          }

          is OnNewDateInMills -> {
            // Converts the picker's milliseconds back to a date and reuses that converted value
            // for persistence, keeping the two in step.
            fastDate.value = dateTimeHelper.convertLongToUTC(event.dateInMills)
            scope.launch {
              applyCurrentSelectedDateUseCase(
                ApplyCurrentSelectedDateUseCase.Params(fastDate.value)
              )
            }
          }

          OnSurveyClicked -> {
            // Hides the survey through the use case as well as locally, then opens the captured
            // link outside the app.
            hideSurveyUseCase()
            intentNavigator.openExternalIntent(Uri.parse(surveyLink))
            showSurveyNudge.value = false
          }

          OnSurveyDismissed -> {
            hideSurveyUseCase()
            showSurveyNudge.value = false
          }

          // Screen tracking is left to an explicit event rather than to composition, so it is not
          // repeated on each recomposition.
          OnTrackScreen -> params.analytics.trackScreen(
            Product.WHOS_ON,
            AnalyticsNames.main
          )
        }
      }
    )
  }

  /**
   * Combines the short weekday name, the full month name and the day number in the device locale,
   * e.g. "Tue, March 5" in English.
   */
  private fun getDisplayName(date: LocalDate): String {
    return "${
      date.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault())
    }, ${date.month.getDisplayName(TextStyle.FULL, Locale.getDefault())} " +
        date.dayOfMonth
  }

  /**
   * Returns null when the helper gives an empty display name for the zone; otherwise it formats
   * the current time in that zone with the user's 12- or 24-hour choice into the warning string.
   */
  private fun getTimezoneWarning(timezone: String, is24HrFormat: Boolean): String? {
    val timezoneName = dateTimeHelper.getTimezoneDisplayName(
      timezone,
      dateTimeHelper.getToday()
    )
    var timezoneWarning: String? = null
    if (timezoneName.isNotEmpty()) {
      val timezoneNow = dateTimeHelper.getNow(timezone)
      val displayedTimezoneTime = dateTimeHelper.getDisplayDateTime(
        localDateTime = timezoneNow,
        timezone = timezone,
        is24hrFormat = is24HrFormat
      )
      timezoneWarning = resourceFetcher.getString(
        R.string.who_is_on_timezone_warning,
        displayedTimezoneTime
      )
    }
    return timezoneWarning
  }
}

package com.pelrerel.amiondroid.presentation.features.ftue

import android.os.Bundle
import androidx.compose.runtime.Immutable
import com.pelrerel.amiondroid.domain.features.ftue.entities.FtueStep
import com.pelrerel.amiondroid.presentation.features.destinations.AddNewLoginScreenDestination
import com.pelrerel.amiondroid.presentation.features.destinations.AddSchedulesScreenDestination
import com.pelrerel.amiondroid.presentation.features.destinations.DepartmentsFtueScreenDestination
import com.pelrerel.amiondroid.presentation.features.destinations.GroupsFtueScreenDestination
import com.pelrerel.amiondroid.presentation.features.destinations.SelectLoginScreenDestination
import com.pelrerel.amiondroid.presentation.features.destinations.WelcomeFtueScreenDestination
import com.pelrerel.amiondroid.presentation.features.destinations.YourScheduleFtueScreenDestination
import com.pelrerel.amiondroid.presentation.features.navigation.NavigationActivity
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Writer and reader share this key, so both sides must use the same value.
 */
private const val BUNDLE_KEY = "FTUE_FLOW_STATE"

/**
 * Represents the state of the FTUE (First Time User Experience) flow, including navigation behavior
 * and the usernames gathered so far.
 *
 * This immutable data class controls which screens are shown, whether selections are persisted, and
 * what happens when the flow ends.
 *
 * @property start the starting step of the current FTUE flow
 * @property end the final step that should be reached
 * @property navigateBackAtEnd true to finish the current activity at the end, false to open
 *   [NavigationActivity] instead.
 * @property persistIntermediateSelections Whether user selections should be persisted.
 * @property loginUsername the username for the login
 * @property departmentUsername the username for the department
 * @property accountUsername the username of the final account: [departmentUsername] if set,
 *   otherwise [loginUsername], otherwise an empty string
 */
@Immutable
@Serializable
data class FtueFlowState(
  val start: FtueStep,
  val end: FtueStep = FtueStep.END,
  val navigateBackAtEnd: Boolean = true,
  val persistIntermediateSelections: Boolean = true,
  val loginUsername: String? = null,
  val departmentUsername: String? = null,
) {
  /**
   * Computed once at construction. For example, departmentUsername "a" with loginUsername "b"
   * gives "a"; both null gives "".
   */
  val accountUsername: String = departmentUsername ?: loginUsername ?: ""

  private fun exit(activityHelper: ActivityHelper) {
    if (navigateBackAtEnd) {
      activityHelper.finish()
    } else {
      activityHelper.startActivity(NavigationActivity::class.java)
    }
  }

  /**
   * Reads a [FtueFlowState] stored under [BUNDLE_KEY] in a Bundle, or null if none is stored.
   */
  companion object {
    /**
     * Returns null only when the key is absent. A stored value that is not valid JSON for this
     * class makes decoding throw.
     */
    fun Bundle.ftueFlowState(): FtueFlowState? =
      getString(BUNDLE_KEY)?.let { Json.decodeFromString<FtueFlowState?>(it) }
  }

  /**
   * Converts this [FtueFlowState] instance into a Bundle that can be passed to activities or
   * fragments.
   *
   * The state is serialized as JSON and stored with the key [BUNDLE_KEY] in the returned Bundle.
   *
   * @return new Bundle containing the serialized FTUE flow state
   */
  fun getBundle(): Bundle =
    Bundle().also { it.putString(BUNDLE_KEY, Json.encodeToString(this)) }

  /**
   * Navigates to the specified next step, or leaves the flow if it lies past [end].
   *
   * @param next The step to navigate to.
   * @param navigator The destinations navigator.
   * @param activityHelper The activity helper.
   * @param loginUsername The found username for the login. Defaults to the current value.
   * @param departmentUsername The found username for the department. Defaults to the current
   *   value.
   */
  fun navigate(
    navigator: DestinationsNavigator,
    activityHelper: ActivityHelper,
    next: FtueStep,
    loginUsername: String? = this.loginUsername,
    departmentUsername: String? = this.departmentUsername,
  ) {
    // Relies on FtueStep being declared in flow order, since steps are compared by ordinal. For
    // example, with end = DEPARTMENT and next = GROUP, the flow exits instead of opening the
    // groups screen.
    if (next.ordinal > end.ordinal) {
      exit(activityHelper)
      return
    }

    // The next screen gets a state whose start is its own step. The usernames carry forward unless
    // the caller passes new values.
    val newState =
      copy(start = next, loginUsername = loginUsername, departmentUsername = departmentUsername)

    // This `when` is exhaustive over FtueStep, so a new step needs a destination here before it
    // compiles.
    when (next) {
      FtueStep.WELCOME -> navigator.navigate(WelcomeFtueScreenDestination(newState))
      FtueStep.LOGIN_SELECTOR -> navigator.navigate(SelectLoginScreenDestination(newState))
      FtueStep.LOGIN -> navigator.navigate(AddNewLoginScreenDestination(newState))
      FtueStep.DEPARTMENT -> navigator.navigate(DepartmentsFtueScreenDestination(newState))
      FtueStep.GROUP -> navigator.navigate(GroupsFtueScreenDestination(newState))
      FtueStep.YOUR_SCHEDULE -> navigator.navigate(YourScheduleFtueScreenDestination(newState))
      FtueStep.FOLLOW_SCHEDULES -> navigator.navigate(AddSchedulesScreenDestination(newState))
      // END is reached here only when end is END; for an earlier end, the ordinal check above
      // exits first.
      FtueStep.END -> exit(activityHelper)
    }
  }
}

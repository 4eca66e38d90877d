package com.pelrerel.amiondroid.presentation.features.ftue

import com.pelrerel.amiondroid.domain.features.ftue.entities.FtueStep
import com.pelrerel.amiondroid.presentation.utils.navigation.NavTarget
import org.koin.core.annotation.Factory

/**
 * Helper class for creating FTUE (First Time User Experience) flow navigation targets.
 *
 * This factory class creates NavTarget objects that start [FtueComposeActivity] with the given
 * [FtueFlowState] in their bundle.
 */
@Factory
class FtueFlowStateHelper {
  /**
   * Creates a navigation target for the FTUE flow with the specified configuration.
   *
   * @param start Starting step of the flow
   * @param end Final step that should be reached
   * @param navigateBackAtEnd `true` if the activity should be finished at the end
   * @param persistIntermediateSelections `true` if user selections should be persisted.
   * @param loginUsername The found username for the login.
   * @param departmentUsername The found username for the department.
   */
  fun getTarget(
    start: FtueStep,
    end: FtueStep = FtueStep.END,
    navigateBackAtEnd: Boolean = true,
    persistIntermediateSelections: Boolean = true,
    loginUsername: String? = null,
    departmentUsername: String? = null,
  ): NavTarget.ActivityTarget<FtueComposeActivity> =
    FtueFlowState(
        start = start,
        end = end,
        navigateBackAtEnd = navigateBackAtEnd,
        persistIntermediateSelections = persistIntermediateSelections,
        loginUsername = loginUsername,
        departmentUsername = departmentUsername,
      )
      .getBundle()
      .let { NavTarget.ActivityTarget(FtueComposeActivity::class.java, bundle = it) }
}

/*
 * Declares the app's single top-level navigation graph and every destination registered in it.
 */
package com.pelrerel.amiondroid.presentation.features

import com.pelrerel.amiondroid.presentation.features.destinations.AddNewLoginScreenDestination
import com.pelrerel.amiondroid.presentation.features.destinations.AddSchedulesScreenDestination
import com.pelrerel.amiondroid.presentation.features.destinations.AmionWebViewScreenDestination
import com.pelrerel.amiondroid.presentation.features.destinations.AttachmentSelectorDestination
import com.pelrerel.amiondroid.presentation.features.destinations.ClassicScreenDestination
import com.pelrerel.amiondroid.presentation.features.destinations.ColorsComposeDestination
import com.pelrerel.amiondroid.presentation.features.destinations.DepartmentsFtueScreenDestination
import com.pelrerel.amiondroid.presentation.features.destinations.FeatureLockScreenDestination
import com.pelrerel.amiondroid.presentation.features.destinations.FullScreenAttachmentDestination
import com.pelrerel.amiondroid.presentation.features.destinations.FullscreenAdScreenDestination
import com.pelrerel.amiondroid.presentation.features.destinations.GroupsFtueScreenDestination
import com.pelrerel.amiondroid.presentation.features.destinations.LegalScreenDestination
import com.pelrerel.amiondroid.presentation.features.destinations.MessageConversationScreenDestination
import com.pelrerel.amiondroid.presentation.features.destinations.MessageInboxScreenDestination
import com.pelrerel.amiondroid.presentation.features.destinations.NoConnectionScreenDestination
import com.pelrerel.amiondroid.presentation.features.destinations.PRAScreenDestination
import com.pelrerel.amiondroid.presentation.features.destinations.PermissionRationaleDestination
import com.pelrerel.amiondroid.presentation.features.destinations.SchedulesComposeDestination
import com.pelrerel.amiondroid.presentation.features.destinations.SelectLoginScreenDestination
import com.pelrerel.amiondroid.presentation.features.destinations.SettingsScreenDestination
import com.pelrerel.amiondroid.presentation.features.destinations.WelcomeFtueScreenDestination
import com.pelrerel.amiondroid.presentation.features.destinations.YourScheduleFtueScreenDestination

/**
 * Holds the graph instances as properties of a singleton, so each graph is built once and the same
 * instance is shared.
 */
object NavGraphs {

  /**
   * The graph's route string is "root", and it has no nested graphs because nestedNavGraphs keeps
   * its empty default. It lists twenty-two destinations. Their order does not change route lookup
   * unless two of them share a route, and in that case the later entry wins in
   * destinationsByRoute.
   */
  val root = NavGraph(
    route = "root",
    startRoute = SettingsScreenDestination,
    destinations = listOf(
      FullscreenAdScreenDestination,
      ClassicScreenDestination,
      AmionWebViewScreenDestination,
      NoConnectionScreenDestination,
      FeatureLockScreenDestination,
      DepartmentsFtueScreenDestination,
      GroupsFtueScreenDestination,
      AddNewLoginScreenDestination,
      SelectLoginScreenDestination,
      AddSchedulesScreenDestination,
      YourScheduleFtueScreenDestination,
      WelcomeFtueScreenDestination,
      MessageConversationScreenDestination,
      AttachmentSelectorDestination,
      PermissionRationaleDestination,
      FullScreenAttachmentDestination,
      MessageInboxScreenDestination,
      PRAScreenDestination,
      SettingsScreenDestination,
      ColorsComposeDestination,
      LegalScreenDestination,
      SchedulesComposeDestination
    )
  )
}

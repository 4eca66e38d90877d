/*
 * Declares the navigation destination for AppRatingScreen. It is reached through its fixed base
 * route with no arguments and is shown in bottom-sheet style rather than as a full screen.
 */
package com.pelrerel.amiondroid.presentation.destinations

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.pelrerel.amiondroid.presentation.features.apprating.AppRatingScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet

/**
 * Argument-free destination; unlike a plain screen it overrides style with DestinationStyleBottomSheet.
 */
object AppRatingScreenDestination : DirectionDestination {
  @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
  override val baseRoute: String = "app_rating_screen"

  override val route: String = baseRoute

  override val style: DestinationStyle = DestinationStyleBottomSheet

  /**
   * Returning the object as the Direction works because route equals baseRoute and has no
   * placeholders.
   */
  operator fun invoke(): Direction = this

  @Composable
  override fun DestinationScope<Unit>.Content() = AppRatingScreen(destinationsNavigator)
}

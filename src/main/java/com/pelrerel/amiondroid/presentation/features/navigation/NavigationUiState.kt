/*
 * Immutable navigation screen state that holds one bottom-navigation model. That model records
 * which tab is selected and carries three tab descriptors. Each descriptor's defaults bundle the
 * tab's title string, icon drawable, theme color attribute and navigation destination id.
 */
package com.pelrerel.amiondroid.presentation.features.navigation

import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.UiModel
import com.pelrerel.amiondroid.presentation.bases.UiState
import com.pelrerel.amiondroid.presentation.features.navigation.bottomNav.BottomNavTabUiModel
import com.pelrerel.amiondroid.presentation.features.navigation.bottomNav.BottomNavTabUiModel.Type

data class NavigationUiState(
  val bottomNavUiModel: BottomNavUiModel = BottomNavUiModel()
) : UiState {

  /**
   * By default WHO_IS_ON is selected. Only the who-is-on tab uses colorPrimary, while messages and
   * classic share colorSecondary. All properties are vals, so any change means building a new
   * instance, for example with copy.
   */
  data class BottomNavUiModel(
    val selectedTab: Type = Type.WHO_IS_ON,
    val whoIsOnTab: BottomNavTabUiModel = BottomNavTabUiModel(
      type = Type.WHO_IS_ON,
      title = R.string.who_is_on_bottom_nav_title,
      icon = R.drawable.ic_binoculars,
      colorAttr = R.attr.colorPrimary,
      destination = R.id.whoIsOnFragment
    ),
    val messagesTab: BottomNavTabUiModel = BottomNavTabUiModel(
      type = Type.MESSAGES,
      title = R.string.messages_bottom_nav_title,
      icon = R.drawable.ic_outline_chat_bubble,
      colorAttr = R.attr.colorSecondary,
      destination = R.id.messageInboxFragment
    ),
    val classicTab: BottomNavTabUiModel = BottomNavTabUiModel(
      type = Type.CLASSIC,
      title = R.string.classic_bottom_nav_title,
      icon = R.drawable.ic_classic,
      colorAttr = R.attr.colorSecondary,
      destination = R.id.classicFragment
    ),
  ) : UiModel
}

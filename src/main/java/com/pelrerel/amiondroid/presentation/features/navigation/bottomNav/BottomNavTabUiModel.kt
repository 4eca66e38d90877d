/*
 * One bottom-navigation tab described as resource ids plus visibility and badge flags. The
 * annotations let lint check that each Int is the right kind of resource.
 */
package com.pelrerel.amiondroid.presentation.features.navigation.bottomNav

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.pelrerel.amiondroid.presentation.bases.UiModel

/**
 * A new tab is visible and has no badge unless told otherwise.
 */
data class BottomNavTabUiModel(
  val type: Type,
  @StringRes
  val title: Int,
  @DrawableRes
  val icon: Int,
  @AttrRes
  val colorAttr: Int,
  @IdRes
  val destination: Int,
  val isVisible: Boolean = true,
  val showBadge: Boolean = false
) : UiModel {
  enum class Type {
    WHO_IS_ON, MESSAGES, CLASSIC
  }
}

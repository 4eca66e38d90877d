/*
 * Feature lock screen state: whether a device lock is usable, and the title, message and button
 * texts.
 */
package com.pelrerel.amiondroid.presentation.features.featurelock

import com.pelrerel.amiondroid.presentation.bases.UiState

data class FeatureLockUiState(
  val deviceSecurable: Boolean,
  val featureTitle: String = "",
  val securityMessageText: String = "",
  val actionButtonText: String = ""
) : UiState

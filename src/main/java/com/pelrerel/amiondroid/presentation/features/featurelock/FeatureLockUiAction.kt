/*
 * The one callback the lock screen's action button triggers.
 */
package com.pelrerel.amiondroid.presentation.features.featurelock

import com.pelrerel.amiondroid.presentation.bases.UiAction

interface FeatureLockUiAction : UiAction {
    fun onActionButtonPressed()
}

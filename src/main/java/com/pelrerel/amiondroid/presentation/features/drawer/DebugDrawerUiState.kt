/*
 * Immutable snapshot of toggle flags and text values implementing UiState, with every field
 * defaulted to false or an empty string so an instance can be built without arguments.
 */
package com.pelrerel.amiondroid.presentation.features.drawer

import com.pelrerel.amiondroid.presentation.bases.UiState

/**
 * As a data class, a change to one field goes through copy(), and equality compares every field,
 * so two states differ whenever any single flag or text value differs.
 */
data class DebugDrawerUiState(
    val nightMode: Boolean = false,
    val version: String = "",
    val currentEnvironment: String = "",
    val enableDrawer: Boolean = false,
    val loggingEnabled: Boolean = false,
    val overrideInstallDate: Boolean = false,
    val overrideAppRatingLockoutDate: Boolean = false,
    val bypassSecureFragment: Boolean = false,
    val bypassFeatureLocks: Boolean = false,
    val stopContinuousAds: Boolean = false,

    val fetchAdAfterDate: String = "",
    val fetchAdAfterOffset: String = "",
    val installDate: String = "",
    val installDateOffset: String = "",

    val appRatingLockoutDate: String = "",

    val loginEmail: String = "",
) : UiState

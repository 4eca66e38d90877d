/*
 * Declares the presenter that builds a UserActionsUiModel from UserActionsParams.
 */
package com.pelrerel.amiondroid.presentation.features.useractions

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter

interface UserActionsPresenter : Presenter<UserActionsUiModel, UserActionsParams>

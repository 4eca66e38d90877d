/*
 * Contract for presenters that turn Unit input into a PermissionWrapperUiModel.
 */
package com.pelrerel.amiondroid.presentation.features.permissions

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter

interface NotificationsPermissionsWrapperPresenter : Presenter<PermissionWrapperUiModel, Unit>

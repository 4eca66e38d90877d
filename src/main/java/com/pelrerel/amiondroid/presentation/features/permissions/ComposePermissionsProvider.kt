/*
 * Contract for building Accompanist multi-permission state for the given permissions, with an
 * optional callback for the combined grant outcome.
 */
package com.pelrerel.amiondroid.presentation.features.permissions

import androidx.compose.runtime.Composable
import com.google.accompanist.permissions.MultiplePermissionsState

interface ComposePermissionsProvider {
    @Composable
    fun preparePermissionsFor(permissions: List<String>, onResult: ((Boolean) -> Unit)?): MultiplePermissionsState
}

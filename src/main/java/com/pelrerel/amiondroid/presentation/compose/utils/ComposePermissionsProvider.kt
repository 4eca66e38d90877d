/*
 * Wraps accompanist's multiple-permissions state: preparePermissionsFor, which must run inside a
 * composition, remembers the state and stores it in current.
 */
package com.pelrerel.amiondroid.presentation.compose.utils

import androidx.compose.runtime.Composable
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.rememberMultiplePermissionsState

/**
 * Handles both single and multiple permissions using the accompanist permissions library
 */
@OptIn(ExperimentalPermissionsApi::class)
class ComposePermissionsProvider : PermissionsProvider {
    override var current: MultiplePermissionsState? = null

    @Composable
    override fun preparePermissionsFor(
        permissions: List<String>,
        onResult: () -> Unit
    ) {
        // Drops the per-permission grant map, so onResult only signals that a request returned,
        // not which permissions were granted.
        val onPermissionResult = { _: Map<String, Boolean> ->
            onResult()
        }
        current = rememberMultiplePermissionsState(permissions, onPermissionResult)
    }

}

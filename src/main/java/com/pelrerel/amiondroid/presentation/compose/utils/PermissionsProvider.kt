package com.pelrerel.amiondroid.presentation.compose.utils

import androidx.compose.runtime.Composable
import com.google.accompanist.permissions.MultiplePermissionsState

interface PermissionsProvider {
    /**
     * Read by callers to launch requests and check grants; null until preparePermissionsFor has
     * composed.
     */
    var current: MultiplePermissionsState?
    /**
     * When you request runtime permission to the user, make sure to give them enough context for why your application
     * needs that particular permission.
     * Prepares the permission state for [permissions]; [onResult] is called once a request for them returns.
     */
    @Composable
    fun preparePermissionsFor(permissions: List<String>, onResult: () -> Unit)
}

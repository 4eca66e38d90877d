/*
 * Implements the permission contract as a Koin factory by delegating to Accompanist's
 * rememberMultiplePermissionsState and collapsing its per-permission result map into one Boolean.
 * The adapter lambda is remembered per onResult, so recomposition reuses it until the caller
 * supplies a different callback; with a null onResult, results are ignored.
 */
package com.pelrerel.amiondroid.presentation.features.permissions

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import org.koin.core.annotation.Factory

@Factory
class ComposePermissionsProviderImpl: ComposePermissionsProvider {
    @OptIn(ExperimentalPermissionsApi::class)
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    @SuppressLint("ComposableNaming")
    @Composable
    override fun preparePermissionsFor(
        permissions: List<String>,
        onResult: ((Boolean) -> Unit)?
    ): MultiplePermissionsState {

        // Reports true only when every requested permission was granted.
        val onMultiPermissionsStateResultCallback: (Map<String, Boolean>) -> Unit = remember(onResult) {
            { globalResult: Map<String, Boolean> ->
                onResult?.let {
                    // For {CAMERA=true, MIC=false} this gives false; an empty map yields true.
                    val value = globalResult.all { it.value }
                    onResult(value)
                }
            }
        }

        return rememberMultiplePermissionsState(
            permissions,
            onMultiPermissionsStateResultCallback
        )
    }
}

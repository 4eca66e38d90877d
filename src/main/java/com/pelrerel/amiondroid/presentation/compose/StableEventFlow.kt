/*
 * Carries one-off events into Compose. emit launches a coroutine on the given scope that pushes
 * onto a shared flow with no replay, so events emitted with no active collector are lost.
 */
package com.pelrerel.amiondroid.presentation.compose

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@Stable
class StableEventFlow<T>(private val scope: CoroutineScope) : EventConsumer<T>, EventProducer<T> {
    private val events = MutableSharedFlow<T>()

    @SuppressLint("ComposableNaming")
    @Composable
    override fun collect(block: suspend (T) -> Unit) {
        // The key never changes, so collection survives recomposition and stops only when this
        // call leaves composition.
        LaunchedEffect(events) {
            events.collect {
                block(it)
            }
        }
    }

    override fun emit(event: T) {
        scope.launch {
            events.emit(event)
        }
    }
}

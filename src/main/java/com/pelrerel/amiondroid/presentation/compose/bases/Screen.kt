/*
 * Bundles what a screen composable needs: a navigator, a UI event stream, analytics and a private
 * lifecycle event stream. create must run in composition; it remembers both streams on a
 * composition-bound scope, registers an analytics section once and records an impression whenever
 * ON_RESUME arrives. init passes the lifecycle stream's emit to LifecycleEffect, which is the only
 * place shown that feeds that stream.
 */
package com.pelrerel.amiondroid.presentation.compose.bases

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.Lifecycle
import com.pelrerel.amiondroid.presentation.compose.EventConsumer
import com.pelrerel.amiondroid.presentation.compose.StableEventFlow
import com.pelrerel.amiondroid.presentation.compose.asProducer
import com.pelrerel.amiondroid.presentation.compose.utils.LifecycleEffect
import com.pelrerel.amiondroid.tracker.analytics.Analytics
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.androidx.compose.get

data class Screen<Event : UiEvent>(
    val navigator: DestinationsNavigator,
    val events: EventConsumer<Event>,
    val analytics: Analytics,
    private val lifecycleEvents: EventConsumer<Lifecycle.Event>
) {
    companion object {
        @Composable
        fun <Event : UiEvent> create(
            navigator: DestinationsNavigator
        ): Screen<Event> {
            val scope = rememberCoroutineScope()
            val events = remember { StableEventFlow<Event>(scope) }
            val lifecycleEvents = remember { StableEventFlow<Lifecycle.Event>(scope) }
            val analytics = get<Analytics>()

            // Keyed on Unit, so the section is added once per entry into composition, not on every
            // recomposition.
            LaunchedEffect(Unit) {
                analytics.addSection()
            }

            // Only ON_RESUME counts, so each return to the foreground adds another impression.
            lifecycleEvents.collect {
                if (it == Lifecycle.Event.ON_RESUME) {
                    analytics.addImpression()
                }
            }

            return Screen(navigator, events, analytics, lifecycleEvents)
        }
    }

    @SuppressLint("ComposableNaming")
    @Composable
    fun init() {
        // The cast inside asProducer succeeds because lifecycleEvents is always a StableEventFlow,
        // which implements both interfaces.
        LifecycleEffect(lifecycleEvents.asProducer()::emit)
    }
}

/*
 * Compose helpers: a lifecycle observer tied to composition, a tab-selection collector and
 * analytics taken from the current Koin scope, bold highlighting of a match, and small snackbar
 * and intent adapters. createAnalytics uses LifecycleEffect, and both Koin helpers cache their
 * lookup with remember keyed on the scope.
 */
package com.pelrerel.amiondroid.presentation.compose.utils

import android.content.Intent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.features.navigation.Destination
import com.pelrerel.amiondroid.domain.features.navigation.usecases.ObserveTabSelectionsUseCase
import com.pelrerel.amiondroid.tracker.analytics.Analytics
import org.koin.compose.currentKoinScope

@Composable
fun LifecycleEffect(onEvent: (Lifecycle.Event) -> Unit) {
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
    // Keyed on the owner, so a new owner unregisters the old observer and registers on its own
    // lifecycle; onDispose removes the observer when the composable leaves composition.
    DisposableEffect(lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        val observer = LifecycleEventObserver { _, event -> onEvent(event) }
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
}


@Composable
fun ObserveTabSelections(onSelect: suspend (Destination) -> Unit) {
    val koinScope = currentKoinScope()
    val observeTabSelectionsUseCase = remember(koinScope) { koinScope.get<ObserveTabSelectionsUseCase>() }
    // Runs once per composition lifetime and is cancelled on leaving it; values whose getOrNull is
    // null are skipped.
    LaunchedEffect(Unit) {
        observeTabSelectionsUseCase.invoke().collect { destination ->
            destination.getOrNull()?.let { onSelect(it) }
        }
    }
}

@Composable
fun createAnalytics(): Analytics {
    val koinScope = currentKoinScope()
    val analytics = remember(koinScope) { koinScope.get<Analytics>() }

    // The lifecycle replays missed events to a new observer, so an already-resumed screen still
    // logs one section and one impression; each later resume adds an impression.
    LifecycleEffect {
        when (it) {
            Lifecycle.Event.ON_CREATE -> analytics.addSection()
            Lifecycle.Event.ON_RESUME -> analytics.addImpression()
            else -> Unit
        }
    }

    return analytics
}

// Emphasizes the first case-insensitive match; when there is no match the text stays plain.
fun highlightText(
    text: String,
    highlightText: String,
    extra: AnnotatedString.Builder.() -> Unit = {}
): AnnotatedString = buildAnnotatedString {
    // Example: "Hello World" with "world" gives idx 6, end 11: "Hello " plain, then "World" bold
    // in the text's casing. An empty highlightText matches at 0 and bolds nothing, yet extra still
    // runs.
    val idx = text.indexOf(highlightText, ignoreCase = true)
    val end = idx + highlightText.length
    if (idx != -1) {
        append(text.substring(0, idx))

        withStyle(
            SpanStyle(fontWeight = FontWeight.Bold),
        ) {
            append(text.substring(idx, end))
        }

        append(text.substring(end))
        extra()
    } else {
        append(text)
    }
}

/**
 * True while a snackbar is showing.
 */
val SnackbarHostState.isShown get() = currentSnackbarData != null

fun Intent.toStable() = StableIntent(intent = this)

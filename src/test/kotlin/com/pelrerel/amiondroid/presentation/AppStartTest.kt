package com.pelrerel.amiondroid.presentation

import com.pelrerel.amiondroid.presentation.compose.utils.AppSnackbarHostState
import com.pelrerel.amiondroid.presentation.features.navigation.IntentNavigator
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The start as the program joins it: the Application from the manifest wires the app through Koin.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @After fun tearDown() { stopKoin() }

    @Test fun `the manifest's Application starts Koin with the app's wiring`() {
        assertTrue(RuntimeEnvironment.getApplication() is AmionApplication)
        val koin = GlobalContext.get()
        // One app-wide snackbar host, built from the app scope, resources and intent navigator.
        assertTrue(koin.get<AppSnackbarHostState>() === koin.get<AppSnackbarHostState>())
        assertTrue(koin.get<IntentNavigator>() is IntentNavigator)
    }
}

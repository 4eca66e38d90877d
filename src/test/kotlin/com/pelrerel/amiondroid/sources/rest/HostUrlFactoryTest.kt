/*
 * Builds HostUrlFactory over a real SharedPrefsSource backed by Robolectric's shared preferences,
 * together with a stub environment that always reports Production. The test stores a host for one
 * endpoint, reads URLs for that endpoint and another one, clears the host, then reads again. Each
 * getUrl result reflects the preferences at the moment of the call, so the order of these steps
 * matters.
 */
package com.pelrerel.amiondroid.sources.rest

import android.app.Application
import android.content.Context
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DoxEndpoint
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.Environment
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.Production
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.sources.CurrentEnvironmentSource
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetCustomHostUseCase
import com.pelrerel.amiondroid.sources.prefs.SharedPrefsSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * HostUrlFactory: a custom host saved for an endpoint (the debug drawer's host editor) wins over
 * the current environment's URL, for that endpoint only.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HostUrlFactoryTest {
    /**
     * A preferences file of its own, so no other test's saved hosts can reach this factory.
     */
    private val prefs = SharedPrefsSource(
        RuntimeEnvironment.getApplication().getSharedPreferences("host-test", Context.MODE_PRIVATE),
    )

    /**
     * The stub answers only currentEnvironment; its save methods do nothing and its segment keys
     * are empty.
     */
    private val environment = object : CurrentEnvironmentSource {
        override val currentEnvironment: Environment = Production
        override val dynamicEnvironmentSegmentKeys: String = ""
        override fun saveCurrentEnvironment(environment: Environment) = Unit
        override fun saveDynamicEnvironmentSegmentKeys(keys: String) = Unit
    }

    /**
     * The use case reads the same prefs the test writes, so a change is seen without rebuilding
     * the factory.
     */
    private val factory = HostUrlFactory(GetCustomHostUseCase(prefs), environment)

    @Test
    fun aCustomHostWinsForItsEndpointAndClearingItFallsBackToTheEnvironment() {
        prefs.addCustomHost(DoxEndpoint.GRAPHQL, "http://127.0.0.1:8081")

        assertEquals("http://127.0.0.1:8081", factory.getUrl(DoxEndpoint.GRAPHQL))
        // PNA has no saved host, so it gets Production's URL even while GRAPHQL has one.
        assertEquals(Production.getDomainUrl(DoxEndpoint.PNA), factory.getUrl(DoxEndpoint.PNA))

        prefs.clearCustomHost(DoxEndpoint.GRAPHQL)

        // Once its host is cleared, GRAPHQL falls back to the environment's URL.
        assertEquals(Production.getDomainUrl(DoxEndpoint.GRAPHQL), factory.getUrl(DoxEndpoint.GRAPHQL))
    }
}

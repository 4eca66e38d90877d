/*
 * Checks how requestData maps errors: a thrown CancellationException comes out as the very same
 * instance, so coroutine cancellation still propagates, while any other exception is wrapped as
 * ServerException.Unhandled.
 */
package com.pelrerel.amiondroid.sources.rest

import com.pelrerel.amiondroid.domain.errors.ServerException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.coroutines.cancellation.CancellationException

class ResponseExtensionsTest {
    @Test
    fun `requestData lets cancellation through unchanged and turns other failures into Unhandled`() = runBlocking {
        val cancellation = CancellationException("cancelled")

        val cancelled = runCatching { requestData<Unit> { throw cancellation } }.exceptionOrNull()
        val failed = runCatching { requestData<Unit> { throw IllegalStateException("boom") } }.exceptionOrNull()

        // assertSame, not assertEquals: a new exception instance would break cancellation.
        assertSame(cancellation, cancelled)
        assertTrue(failed is ServerException.Unhandled)
    }
}

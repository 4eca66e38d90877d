/*
 * Checks the Either result type and use-case error handling. map and flatMap skip an Error and
 * transform a Success, and the fallbacks act only on an Error. UncaughtErrorHandler.parseError
 * turns thrown exceptions into the failures callers match on, and invoking a use case returns what
 * run throws as an Error. Boom is a Failure that can itself be thrown, so the checks also cover a
 * thrown failure coming back unchanged.
 */
package com.pelrerel.amiondroid.domain.bases

import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.bases.usecases.NoNetworkFailure
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.bases.usecases.UnauthorizedFailure
import com.pelrerel.amiondroid.domain.bases.usecases.UncaughtErrorHandler
import com.pelrerel.amiondroid.domain.bases.usecases.UncaughtNetworkFailure
import com.pelrerel.amiondroid.domain.bases.usecases.UncaughtUseCaseFailure
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.errors.ServerException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The result type every use case returns, and how a use case turns what it throws into a failure.
 */
class EitherTest {

    /**
     * A single object that is both a data failure and throwable, so assertSame can check that the
     * very same failure comes back.
     */
    private object Boom : Failure.DataFailure("boom")

    @Test
    fun `an Error short-circuits map and flatMap, a Success is transformed`() {
        val error: Either<Failure, Int> = Boom.error()
        /**
         * Stays false only if neither lambda runs on the Error.
         */
        var called = false
        assertSame(Boom, error.map { called = true; it + 1 }.errorOrNull())
        assertSame(Boom, error.flatMap { called = true; (it + 1).success() }.errorOrNull())
        assertEquals(false, called)

        val success: Either<Failure, Int> = 2.success()
        assertEquals(3, success.map { it + 1 }.getOrNull())
        /**
         * A Success can still turn into an Error through flatMap.
         */
        assertSame(Boom, success.flatMap<Int, Failure, Int> { Boom.error() }.errorOrNull())
    }

    @Test
    fun `the fallbacks apply to an Error only`() {
        val error: Either<Failure, Int> = Boom.error()
        assertEquals(7, error.getOrDefault(7))
        assertEquals("boom", error.getOrElse { it.message })
        assertEquals(1, 1.success().getOrDefault(7))
        // The error from this runCatching keeps the thrown exception as its cause, so the message
        // "kept" is read through cause.
        assertEquals(
            "kept",
            runCatching { throw IllegalStateException("kept") }.errorOrNull()?.cause?.message,
        )
    }

    @Test
    fun `thrown exceptions become the failures callers match on`() {
        // Two server exceptions map to fixed failure objects. Another server exception becomes an
        // UncaughtNetworkFailure, any other exception an UncaughtUseCaseFailure, and a thrown
        // Failure passes through as itself.
        assertSame(NoNetworkFailure, UncaughtErrorHandler.parseError(ServerException.NoNetwork()))
        assertSame(UnauthorizedFailure, UncaughtErrorHandler.parseError(ServerException.Unauthorized()))
        assertTrue(UncaughtErrorHandler.parseError(ServerException.NotFound()) is UncaughtNetworkFailure)
        assertTrue(UncaughtErrorHandler.parseError(IllegalStateException()) is UncaughtUseCaseFailure)
        assertSame(Boom, UncaughtErrorHandler.parseError(Boom))
    }

    @Test
    fun `invoking a use case returns what run throws as an Error`() = runBlocking {
        // run suspends in BaseUseCase but not in SynchronousUseCase, yet both are invoked with
        // plain call syntax.
        val suspending = object : BaseUseCase<Unit> {
            override suspend fun run(): Either<Failure, Unit> = throw ServerException.NoNetwork()
        }
        val synchronous = object : SynchronousUseCase<Unit> {
            override fun run(): Either<Failure, Unit> = throw Boom
        }
        // Neither call throws: what run throws comes back as the Error of the returned Either.
        assertSame(NoNetworkFailure, suspending().errorOrNull())
        assertSame(Boom, synchronous().errorOrNull())
    }
}

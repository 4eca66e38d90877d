/*
 * Tests AccountRepositoryImpl.getDepartments with Fake proxies for every source; sources given no
 * answers return null from any call. The memory cache fake reads and writes the memory field, so a
 * test can see what the repository stored. The remote and Room fakes record their calls, and the
 * assertions count these to tell which layer served each request. The three cases are a network
 * fetch that then serves from memory, a Room hit that skips the network, and a failed request that
 * is remembered as empty.
 */
package com.pelrerel.amiondroid.repositories

import com.pelrerel.amiondroid.domain.errors.ServerException
import com.pelrerel.amiondroid.domain.features.account.entities.AccountDataModel
import com.pelrerel.amiondroid.domain.features.account.sources.AccountCache
import com.pelrerel.amiondroid.domain.features.account.sources.AccountRoom
import com.pelrerel.amiondroid.domain.features.account.sources.AccountSource
import com.pelrerel.amiondroid.domain.features.account.sources.AccountSyncRoom
import com.pelrerel.amiondroid.domain.features.account.sources.CoworkersCache
import com.pelrerel.amiondroid.domain.features.account.sources.StaffSearchCache
import com.pelrerel.amiondroid.domain.features.session.sources.SessionGqlSource
import com.pelrerel.amiondroid.repositories.features.account.AccountRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate

/** Where the department list comes from (memory, Room, network) and where a fetched list is stored. */
class AccountRepositoryImplTest {
    private val department = AccountDataModel(
        "cardiology", "Cardiology", 0, "UTC", LocalDate.MIN, LocalDate.MAX, null, 2, null,
        AccountDataModel.AccountType.DEPARTMENT, false,
    )
    /**
     * Null means nothing is cached in memory; JUnit builds a new test instance for each test
     * method, so each test starts with null.
     */
    private var memory: List<AccountDataModel>? = null
    private val cache = fake<AccountCache>(
        "getDepartments" to { memory },
        "putDepartments" to { args -> @Suppress("UNCHECKED_CAST") run { memory = args[1] as List<AccountDataModel>? } },
    )

    /**
     * The sync, staff search, coworkers and session fakes have no answers, so getDepartments must
     * not need anything from them.
     */
    private fun repository(remote: Fake<AccountSource>, room: Fake<AccountRoom>) = AccountRepositoryImpl(
        remote.instance, cache.instance, room.instance, fake<AccountSyncRoom>().instance,
        fake<StaffSearchCache>().instance, fake<CoworkersCache>().instance, fake<SessionGqlSource>().instance,
    )

    @Test
    fun `departments are fetched once, stored in memory and Room, then served from memory`() = runBlocking {
        // Answers with the same list whatever department key is passed.
        val remote = fake<AccountSource>("getDepartments" to { listOf(department) })
        val room = fake<AccountRoom>()
        val repository = repository(remote, room)

        assertEquals(listOf(department), repository.getDepartments("hospital"))
        // This second call must be served from memory: the count checks below would fail if it
        // reached Room or the network.
        assertEquals(listOf(department), repository.getDepartments("hospital"))

        assertEquals(1, remote.callsOf("getDepartments").size)
        // Room receives exactly one write, with the key "hospital" and the fetched list as its
        // arguments.
        assertEquals(listOf(listOf("hospital", listOf(department))), room.callsOf("putDepartments"))
        // Room is read once, on the first call while memory is empty; the second call stops at
        // memory.
        assertEquals(1, room.callsOf("getDepartments").size)
    }

    @Test
    fun `departments in Room skip the network and fill the memory cache`() = runBlocking {
        val remote = fake<AccountSource>()
        val repository = repository(remote, fake<AccountRoom>("getDepartments" to { listOf(department) }))

        assertEquals(listOf(department), repository.getDepartments("hospital"))

        assertEquals(listOf(department), memory)
        // Not a single call of any method reached the remote source.
        assertEquals(0, remote.calls.size)
    }

    @Test
    fun `a bad request is remembered as no departments`() = runBlocking {
        // The Fake rethrows the exception, or, for a suspend call, resumes the continuation with
        // it, so the repository sees the failure either way.
        val remote = fake<AccountSource>("getDepartments" to { throw ServerException.BadRequest() })
        val repository = repository(remote, fake<AccountRoom>())

        assertEquals(emptyList<AccountDataModel>(), repository.getDepartments("hospital"))
        // Only one network call is counted, so the empty result of the first call was cached and
        // the second call did not retry.
        assertEquals(emptyList<AccountDataModel>(), repository.getDepartments("hospital"))

        assertEquals(1, remote.callsOf("getDepartments").size)
    }
}

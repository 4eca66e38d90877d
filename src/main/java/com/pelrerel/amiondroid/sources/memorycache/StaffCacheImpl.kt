/*
 * Caches a paged staff list in memory and publishes changes through a shared flow. addCoworkers
 * merges a page into the cache and then calls setCoworkers, which refreshes the page counters from
 * the cache and emits. clearCoworkers emits a cleared copy and resets everything.
 */
package com.pelrerel.amiondroid.sources.memorycache

import com.pelrerel.amiondroid.domain.features.account.entities.StaffsDataModel
import com.pelrerel.amiondroid.domain.features.account.sources.StaffCache
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class StaffCacheImpl : StaffCache {
    private val coworkersFlow = MutableSharedFlow<StaffsDataModel>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override var totalPages: Int = 0
    override var currentPage: Int = -1

    override fun getCoworkers(): StaffsDataModel? {
        return coworkersCache
    }

    override fun observeCoworkers(): SharedFlow<StaffsDataModel> = coworkersFlow

    override fun setCoworkers(staff: StaffsDataModel) {
        // An existing cache is not replaced here: the counters are read from the cache, while the
        // emitted value is the argument.
        if (coworkersCache == null) {
            coworkersCache = staff
        }
        currentPage = coworkersCache!!.currentPage
        totalPages = coworkersCache!!.totalPages
        coworkersFlow.tryEmit(staff.copy(isCleared = false))
    }

    override fun clearCoworkers() {
        coworkersCache?.let { coworkersFlow.tryEmit(it.copy(isCleared = true)) }
        currentPage = -1
        totalPages = 0
        coworkersCache = null
    }

    override fun addCoworkers(staff: StaffsDataModel) {
        // Example: a cached page 1 of 3 holding [a, b] plus page 2 holding [c] yields [a, b, c]
        // with currentPage 2 and totalPages 3.
        coworkersCache = if (coworkersCache == null) {
            staff
        } else {
            // New staff follow the cached staff, and the page numbers come from the newest
            // response.
            val staffList = (coworkersCache!!.staff + staff.staff)
            StaffsDataModel(
                currentPage = staff.currentPage,
                totalPages = staff.totalPages,
                staff = staffList
            )
        }

        setCoworkers(coworkersCache!!)
    }

    private var coworkersCache: StaffsDataModel? = null
}

/*
 * Exposes the first-launch flag as a Koin singleton that reads and writes straight through to
 * FtuePrefs, keeping no copy of its own.
 */
package com.pelrerel.amiondroid.repositories.features.ftue

import com.pelrerel.amiondroid.domain.features.ftue.repositories.FtueRepository
import com.pelrerel.amiondroid.domain.features.ftue.sources.FtuePrefs
import org.koin.core.annotation.Single

@Single
class FtueRepositoryImpl(
    private val ftuePrefs: FtuePrefs
):
    FtueRepository {

    override var isFirstLaunch: Boolean
        get() = ftuePrefs.isFirstLaunch
        set(isFirstLaunch) {
            ftuePrefs.isFirstLaunch = isFirstLaunch
        }
}

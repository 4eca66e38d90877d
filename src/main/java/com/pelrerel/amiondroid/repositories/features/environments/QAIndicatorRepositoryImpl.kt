/*
 * Reads and writes the flag that controls whether a QA indicator is shown, kept in
 * QAEnvironmentsPrefs.
 */
package com.pelrerel.amiondroid.repositories.features.environments

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.QAIndicatorRepository
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.sources.QAEnvironmentsPrefs
import org.koin.core.annotation.Single

@Single
class QAIndicatorRepositoryImpl(
    private val qaEnvironmentsPrefs: QAEnvironmentsPrefs,
) : QAIndicatorRepository {
    /**
     * Queries the prefs on every read, passing false, so nothing is cached here.
     */
    override val showQAIndicator: Boolean get() = qaEnvironmentsPrefs.getShowQAIndicator(false)

    override fun saveShowQAIndicator(show: Boolean) {
        qaEnvironmentsPrefs.saveShowQAIndicator(show)
    }
}

/*
 * Implements ColorsRepository by passing every call unchanged to ColorRoom, where colors are keyed
 * by staff id and account username. The observe methods hand back ColorRoom's Flow directly, so
 * their emissions come from that source. The suspend methods read, write or delete once per call.
 * No cache or state lives here, and Koin's @Single shares one instance.
 */
package com.pelrerel.amiondroid.repositories.features.account

import com.pelrerel.amiondroid.domain.features.settings.colors.entities.ColorDataModel
import com.pelrerel.amiondroid.domain.features.settings.colors.sources.ColorRoom
import com.pelrerel.amiondroid.domain.features.settings.colors.sources.ColorsRepository
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

@Single
class ColorsRepositoryImpl(
    private val colorRoom: ColorRoom,
) : ColorsRepository {
    override fun observeAllColors(): Flow<List<ColorDataModel>> =
        colorRoom.observeAllColors()

    /**
     * This narrows to one username, while observeAllColors covers every account.
     */
    override fun observeAllColorsByAccount(accountUsername: String): Flow<List<ColorDataModel>> =
        colorRoom.observeAllColorsByAccount(accountUsername)

    /**
     * Null when ColorRoom holds no color for the pair.
     */
    override suspend fun getColorForStaffAndAccount(staffId: Long, accountUsername: String): ColorDataModel? =
        colorRoom.getColor(staffId, accountUsername)

    override suspend fun getAllColorsByAccount(accountUsername: String): List<ColorDataModel> =
        colorRoom.getAllColorsByAccount(accountUsername)

    /**
     * The color is a plain Int passed as is. Whether it replaces an existing entry for the same
     * pair is decided by putColor.
     */
    override suspend fun setColorForStaffAndAccount(staffId: Long, color: Int, accountUsername: String) {
        colorRoom.putColor(staffId, color, accountUsername)
    }

    override suspend fun deleteColorByStaffIdAndAccount(staffId: Long, accountUsername: String) {
        colorRoom.deleteColorForStaffIdAndAccount(
            staffId = staffId,
            accountUsername = accountUsername,
        )
    }

    /**
     * This removes only this username's entries, while clearColors removes them for all accounts.
     */
    override suspend fun deleteColorsByAccount(accountUsername: String) {
        colorRoom.deleteColorsForAccount(accountUsername)
    }

    override suspend fun clearColors() {
        colorRoom.clearColors()
    }
}

package com.pelrerel.amiondroid.domain.features.settings.colors.sources

import com.pelrerel.amiondroid.domain.features.settings.colors.entities.ColorDataModel
import kotlinx.coroutines.flow.Flow

interface ColorsRepository {
    fun observeAllColors(): Flow<MutableList<ColorDataModel>>

    fun observeAllColorsByAccount(accountUsername: String): Flow<MutableList<ColorDataModel>>

    suspend fun setColorForStaffAndAccount(staffId: Long, color: Int, accountUsername: String)

    /**
     * Return type is non-null, so an implementation must supply a value even when nothing is
     * stored.
     */
    suspend fun getColorForStaffAndAccount(staffId: Long, accountUsername: String): ColorDataModel

    suspend fun getAllColorsByAccount(accountUsername: String): List<ColorDataModel>

    suspend fun deleteColorByStaffIdAndAccount(staffId: Long, accountUsername: String)

    /**
     * Deletes only this account's colors; clearColors removes all accounts.
     */
    suspend fun deleteColorsByAccount(accountUsername: String)

    suspend fun clearColors()
}

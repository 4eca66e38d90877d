/*
 * Storage operations for staff colors scoped by account username: streams of all colors or one
 * account's colors, and suspend calls to write, read and delete them.
 */
package com.pelrerel.amiondroid.domain.features.settings.colors.sources

import com.pelrerel.amiondroid.domain.features.settings.colors.entities.ColorDataModel
import kotlinx.coroutines.flow.Flow

interface ColorRoom {

    fun observeAllColors(): Flow<List<ColorDataModel>>

    fun observeAllColorsByAccount(accountUsername: String): Flow<List<ColorDataModel>>

    suspend fun putColor(staffId: Long, value: Int, accountUsername: String)

    /**
     * Returns null when that staff id has no color under that account.
     */
    suspend fun getColor(staffId: Long, accountUsername: String): ColorDataModel?

    suspend fun getAllColorsByAccount(accountUsername: String): List<ColorDataModel>

    /**
     * Removes one staff-account pair, while deleteColorsForAccount removes an account's whole set
     * and clearColors removes every account's colors.
     */
    suspend fun deleteColorForStaffIdAndAccount(staffId: Long, accountUsername: String)

    suspend fun deleteColorsForAccount(accountUsername: String)

    suspend fun clearColors()
}

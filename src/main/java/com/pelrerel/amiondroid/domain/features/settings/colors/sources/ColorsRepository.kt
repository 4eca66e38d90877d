/*
 * Repository contract for staff colors keyed by staff id and account username. Flows emit the
 * color lists for observers, while suspend calls write, read or delete on demand.
 */
package com.pelrerel.amiondroid.domain.features.settings.colors.sources

import com.pelrerel.amiondroid.domain.features.settings.colors.entities.ColorDataModel
import kotlinx.coroutines.flow.Flow

interface ColorsRepository {
    fun observeAllColors(): Flow<List<ColorDataModel>>

    fun observeAllColorsByAccount(accountUsername: String): Flow<List<ColorDataModel>>

    /**
     * The color is the Int that later appears as ColorDataModel.value.
     */
    suspend fun setColorForStaffAndAccount(staffId: Long, color: Int, accountUsername: String)

    /**
     * Null when no color is stored for the staff member under that account.
     */
    suspend fun getColorForStaffAndAccount(staffId: Long, accountUsername: String): ColorDataModel?

    suspend fun getAllColorsByAccount(accountUsername: String): List<ColorDataModel>

    /**
     * Scoped to one staff member within one account.
     */
    suspend fun deleteColorByStaffIdAndAccount(staffId: Long, accountUsername: String)

    /**
     * Removes every color stored under that account, leaving other accounts untouched.
     */
    suspend fun deleteColorsByAccount(accountUsername: String)

    /**
     * Removes colors across all accounts.
     */
    suspend fun clearColors()
}

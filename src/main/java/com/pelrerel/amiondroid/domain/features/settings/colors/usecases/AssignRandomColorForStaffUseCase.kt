/*
 * Finds or creates a color for one staff member within an account. If the repository already holds
 * an assignment for that staff id, it is returned unchanged. Otherwise a value is drawn at random
 * from the helper's palette, preferring values no one in the account uses yet. The chosen value is
 * saved through SetColorForStaffUseCase before being returned.
 */
package com.pelrerel.amiondroid.domain.features.settings.colors.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.settings.colors.ColorResourceHelper
import com.pelrerel.amiondroid.domain.features.settings.colors.entities.ColorDataModel
import com.pelrerel.amiondroid.domain.features.settings.colors.sources.ColorsRepository
import org.koin.core.annotation.Factory
import kotlin.math.floor

@Factory
class AssignRandomColorForStaffUseCase(
    private val colorResourceHelper: ColorResourceHelper,
    private val colorsRepository: ColorsRepository,
    private val setColorForStaffUseCase: SetColorForStaffUseCase
) : ParamsUseCase<ColorDataModel, AssignRandomColorForStaffUseCase.Params> {

    override suspend fun run(params: Params): Either<Failure, ColorDataModel> {
        val availableColors = colorResourceHelper.colors
        // A null result is treated like an empty list: the safe calls below skip the early return
        // and leave every palette value unused.
        val allAssignedColors = colorsRepository.getAllColorsByAccount(params.accountUsername)

        // Assign yourself the same color
        allAssignedColors?.firstOrNull { it.staffId == params.staffId }?.let {
            return Either.success(it)
        }

        // Keeps the palette values that no assigned entry's value equals. For example, a palette
        // of 5 with 2 values taken leaves 3 candidates.
        val colorsNotYetUsed = availableColors.values.mapNotNull {
            val assigned = allAssignedColors?.find { assignedColor ->
                assignedColor.value == it
            }
            if (assigned != null) {
                return@mapNotNull null
            }
            return@mapNotNull it
        }

        // Randomly get an unused color, if there is one, otherwise get any random color
        val color = if (colorsNotYetUsed.isEmpty()) {
            // Math.random() is in [0, 1), so floor(random * size) is always a valid index. For
            // example, a size of 8 and a random value of 0.99 give index 7.
            availableColors.values.elementAt(
                floor(Math.random() * availableColors.size).toInt()
            )
        } else {
            colorsNotYetUsed[floor(Math.random() * colorsNotYetUsed.size).toInt()]
        }.toInt()

        val assignColor = setColorForStaffUseCase.invoke(
            SetColorForStaffUseCase.Params(
                staffId = params.staffId,
                color = color,
                accountUsername = params.accountUsername
            )
        )

        // The saved result is not passed back as an Either here; the success below is reached only
        // when this call does not throw.
        assignColor.getOrThrow()

        return Either.success(
            ColorDataModel(
                staffId = params.staffId,
                value = color
            )
        )

    }

    /**
     * Both fields are needed because assignments are scoped per account as well as per staff
     * member.
     */
    data class Params(
        val staffId: Long,
        val accountUsername: String
    )

}

/*
 * Decides whether the user still needs a first-time setup step, returning success when setup is
 * complete or an error holding FtueSetupRequired with the step to show. It fetches the current
 * login account and the subscriptions first. Missing subscriptions ask for login, and an existing
 * login account is checked for a base account and group. Otherwise, with exactly one subscription
 * that has one group, it selects that account itself, and also its department when there is
 * exactly one. Every required step passes through getLoginFtueStep, so the first-launch check
 * applies to all of them.
 */
package com.pelrerel.amiondroid.domain.features.ftue.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.usecases.GetAccountSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.GetCurrentLoginAccountUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.SetCurrentLoginAccountUseCase
import com.pelrerel.amiondroid.domain.features.ftue.entities.FtueStep
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetCurrentBaseAccountUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetCurrentGroupUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.SetCurrentDepartmentUseCase

class GetRequiredFtueStepUseCase(
    private val getAccountSubscriptionsUseCase: GetAccountSubscriptionsUseCase,
    private val getCurrentLoginAccountUseCase: GetCurrentLoginAccountUseCase,
    private val setCurrentLoginAccountUseCase: SetCurrentLoginAccountUseCase,
    private val setCurrentDepartmentUseCase: SetCurrentDepartmentUseCase,
    private val getDepartmentsUseCase: GetDepartmentsUseCase,
    private val getCurrentBaseAccountUseCase: GetCurrentBaseAccountUseCase,
    private val getCurrentGroupUseCase: GetCurrentGroupUseCase,
    private val isFirstLaunchUseCase: IsFirstLaunchUseCase,
) : BaseUseCase<Unit> {

    /**
     * Failure that carries the step to show; callers read ftueStep from the error side of the
     * result.
     */
    data class FtueSetupRequired(val ftueStep: FtueStep) : Failure.FeatureFailure()

    // On first launch the welcome step replaces the requested one
    private fun getLoginFtueStep(defaultStep: FtueStep): FtueSetupRequired {
        /**
         * IsFirstLaunchUseCase always returns success, so getOrThrow does not throw with that
         * implementation.
         */
        val step = if (isFirstLaunchUseCase().getOrThrow()) {
            FtueStep.WELCOME
        } else {
            defaultStep
        }
        return FtueSetupRequired(step)
    }

    override suspend fun run(): Either<Failure, Unit> {
        // Both lookups run before any check, and a failure of either becomes null.
        val currentLoginAccount = getCurrentLoginAccountUseCase().getOrNull()
        val subscriptions = getAccountSubscriptionsUseCase().getOrNull()
        // A failed or missing subscriptions lookup asks for LOGIN, even when a current login
        // account exists.
        if (subscriptions == null) {
            return Either.error(getLoginFtueStep(FtueStep.LOGIN))
        }
        // An already chosen login account is complete only when both base account and group
        // resolve; if either is null the selector is shown.
        if (currentLoginAccount != null) {
            val baseAccount = getCurrentBaseAccountUseCase().getOrNull()
            val group = getCurrentGroupUseCase().getOrNull()
            return if (baseAccount == null || group == null) {
                Either.error(getLoginFtueStep(FtueStep.LOGIN_SELECTOR))
            } else {
                Unit.success()
            }
        }

        // No current account is chosen, so only one subscription can be picked automatically; for
        // example, zero or two subscriptions give LOGIN_SELECTOR.
        if (subscriptions.size != 1) {
            return Either.error(getLoginFtueStep(FtueStep.LOGIN_SELECTOR))
        }
        val onlyAccount = subscriptions.first()
        val onlyGroup = onlyAccount.groupsCount
        // A groupsCount of zero or above one also needs the user to choose.
        if (onlyGroup != 1) {
            return Either.error(getLoginFtueStep(FtueStep.LOGIN_SELECTOR))
        }
        // Records the single account as the current login account before the department count is
        // checked.
        setCurrentLoginAccountUseCase(SetCurrentLoginAccountUseCase.Params(onlyAccount.username))
        val departmentCount = onlyAccount.departmentsCount
        // With zero departments setup finishes without a department; with one, the result of
        // setting it becomes the result of run.
        return when (departmentCount) {
            0 -> {
                Unit.success()
            }
            1 -> {
                // Loads the departments for the chosen account's username and takes the first
                // entry, relying on departmentsCount being 1.
                val onlyDepartment = getDepartmentsUseCase(
                    GetDepartmentsUseCase.Params(onlyAccount.username)
                ).getOrThrow().first()
                setCurrentDepartmentUseCase(SetCurrentDepartmentUseCase.Params(onlyDepartment.username))
            }

            else -> {
                Either.error(getLoginFtueStep(FtueStep.LOGIN_SELECTOR))
            }
        }
    }
}

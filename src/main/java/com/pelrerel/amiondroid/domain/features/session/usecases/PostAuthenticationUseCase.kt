/*
 * Runs the steps that follow a sign-in in a fixed order and returns the first-time-use step that
 * is needed next. run first cleans up tokens, then checks the signed-in user's roles and stops
 * early with PRAUserFlowRequired when that check is true. Otherwise it checks account sync, checks
 * base account sync for the current department when one is found, and assigns colours to the staff
 * of followed schedules. The results of the sync checks and of the colour assignment are
 * discarded, so their failures do not stop the flow.
 */
package com.pelrerel.amiondroid.domain.features.session.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.AccountDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.ScheduleDataModel
import com.pelrerel.amiondroid.domain.features.account.usecases.CheckAccountsSyncUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.CheckBaseAccountSyncUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.CleanupTokensUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.GetScheduleSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.ftue.usecases.GetRequiredFtueStepUseCase
import com.pelrerel.amiondroid.domain.features.pra.usecases.IsPRAUserUseCase
import com.pelrerel.amiondroid.domain.features.settings.colors.usecases.AssignRandomColorForStaffUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetCurrentDepartmentUseCase
import com.pelrerel.auth.contracts.repositories.SessionRepository

class PostAuthenticationUseCase(
    private val getScheduleSubscriptionsUseCase: GetScheduleSubscriptionsUseCase,
    private val assignRandomColorForStaffUseCase: AssignRandomColorForStaffUseCase,
    private val checkAccountsSyncUseCase: CheckAccountsSyncUseCase,
    private val isPRAUserUseCase: IsPRAUserUseCase,
    private val getCurrentDepartmentUseCase: GetCurrentDepartmentUseCase,
    private val checkBaseAccountSyncUseCase: CheckBaseAccountSyncUseCase,
    private val getRequiredFtueStepUseCase: GetRequiredFtueStepUseCase,
    private val cleanupTokensUseCase: CleanupTokensUseCase,
    private val sessionRepository: SessionRepository,
) : BaseUseCase<Any?> {

    /**
     * run returns this as its error when the PRA check is true, before any sync or colour step
     * runs.
     */
    object PRAUserFlowRequired : Failure.FeatureFailure()

    /**
     * Each followed schedule's staff gets a colour keyed by the staff id and the account username.
     * If fetching subscriptions fails, nothing is assigned and no error is raised.
     */
    private suspend fun assignFollowedSchedulesColors() {
        getScheduleSubscriptionsUseCase(GetScheduleSubscriptionsUseCase.Params()).getOrNull()?.let { scheduleSubscriptions: List<ScheduleDataModel> ->
            scheduleSubscriptions.forEach { scheduleDataModel ->
                val scheduleStaff = scheduleDataModel.staff
                assignRandomColorForStaffUseCase(
                    AssignRandomColorForStaffUseCase.Params(
                        scheduleStaff.id,
                        scheduleDataModel.account.username,
                    )
                )
            }
        }
    }

    override suspend fun run(): Either<Failure, Any?> {
        // getOrThrow turns a cleanup failure into an exception instead of an Either error, so it
        // propagates out of run.
        cleanupTokensUseCase().getOrThrow()
        val authorizedUser = sessionRepository.fetchAuthorizedUser()
        // A null user gives an empty role list. A failed check defaults to false, so the user is
        // then treated as non-PRA.
        if(isPRAUserUseCase(IsPRAUserUseCase.Params(authorizedUser?.roles.orEmpty())).getOrDefault(false)) {
            return Either.error(PRAUserFlowRequired)
        }
        checkAccountsSyncUseCase()
        // If no department is returned, the base account sync check is skipped.
        getCurrentDepartmentUseCase().getOrNull()?.apply {
            checkBaseAccountSyncUseCase(CheckBaseAccountSyncUseCase.Params(this))
        }
        assignFollowedSchedulesColors()
        // The FTUE step's Either, including any failure, becomes the result of run.
        return getRequiredFtueStepUseCase()
    }
}

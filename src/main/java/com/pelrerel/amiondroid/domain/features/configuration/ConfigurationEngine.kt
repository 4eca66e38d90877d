/*
 * Drives a setup wizard as a chain of steps. determineRequiredStep picks where to resume from the
 * saved draft, and applyRules runs from a step, making the automatic choices the draft's rules
 * allow, until it reaches a step that needs the user or End. Each automatic choice goes through
 * updateAndAdvance, which saves the draft before continuing. End drops the draft and stores its
 * config as the current configuration, and isValid checks a finished configuration against the
 * same login, department and group counts.
 */
package com.pelrerel.amiondroid.domain.features.configuration

import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.features.account.usecases.department.GetDepartmentsUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.group.GetGroupsUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.login.GetLoginAccountsUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.schedules.GetScheduleSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.configuration.entities.ConfigurationDataModel
import com.pelrerel.amiondroid.domain.features.configuration.entities.DraftConfigurationDataModel
import com.pelrerel.amiondroid.domain.features.configuration.entities.Step
import com.pelrerel.amiondroid.domain.features.configuration.repositories.ConfigurationRepository
import com.pelrerel.amiondroid.domain.features.logging.log
import org.koin.core.annotation.Factory

@Factory
class ConfigurationEngine(
    private val getLoginAccountsUseCase: GetLoginAccountsUseCase,
    private val getDepartmentsUseCase: GetDepartmentsUseCase,
    private val getGetGroupsUseCase: GetGroupsUseCase,
    private val getScheduleSubscriptionsUseCase: GetScheduleSubscriptionsUseCase,
    private val configurationRepository: ConfigurationRepository
) {
    /**
     * Reads only the draft, with no I/O. Example: a login with departmentsCount 0 and a group set
     * resumes at ClaimSchedule, while the same login without a group and with no department
     * resumes at Department.
     */
    fun determineRequiredStep(draft: DraftConfigurationDataModel): Step {
        val config = draft.config

        if (config.login == null)
            return Step.Start
        else {
            val login = config.login
            val department = config.department

            return if (login.departmentsCount == 0 && config.group != null) {
                Step.ClaimSchedule
            } else if (department != null) {
                if (department.departmentsCount > 0) {
                    Step.Department
                } else {
                    if (config.group != null) {
                        Step.ClaimSchedule
                    } else {
                        Step.Group
                    }
                }
            } else {
                Step.Department
            }
        }
    }

    /**
     * Recursive: each branch either returns a step that waits on the user or calls back into
     * applyRules, directly or through updateAndAdvance.
     */
    suspend fun applyRules(currentStep: Step, draft: DraftConfigurationDataModel): Step {
        return when (currentStep) {
            is Step.Start -> {
                if (draft.hasRule(DraftConfigurationDataModel.Rule.START_WITH_ADD_LOGIN))
                    return Step.AddLogin
                val accounts = getLoginAccountsUseCase.invoke().getOrNull()

                // if accounts are null (failed to load), just show the login screen
                when {
                    accounts == null -> Step.AddLogin
                    accounts.isEmpty() -> Step.AddLogin
                    // A list holding only inactive accounts is handled like an empty one.
                    accounts.any { it.isActive() }.not() -> Step.AddLogin
                    !draft.hasRule(DraftConfigurationDataModel.Rule.AUTO_ACCOUNT) -> Step.SelectLogin
                    else -> {
                        // AUTO_ACCOUNT takes the first active account.
                        val updated = draft.updateLogin(accounts.first { it.isActive() })
                        // Department leads to checkDepartmentStepRequired, which throws if the
                        // updated draft has no baseAccount.
                        updateAndAdvance(Step.Department, updated)
                    }
                }
            }
            is Step.AddLogin -> checkDepartmentStepRequired(draft)
            is Step.SelectLogin -> checkDepartmentStepRequired(draft)
            is Step.Department -> checkDepartmentStepRequired(draft)
            is Step.Group -> determineNextStepForGroup(draft)
            is Step.ClaimSchedule -> {
                // The claim screen is skipped when the SHOW_CLAIM rule is absent or the claim was
                // already shown.
                if (!draft.hasRule(DraftConfigurationDataModel.Rule.SHOW_CLAIM) || draft.hasShownClaim) {
                    return applyRules(Step.End(draft), draft)
                }
                val params = GetScheduleSubscriptionsUseCase.Params()
                val schedules = getScheduleSubscriptionsUseCase.invoke(params).getOrNull()

                // A failed load gives null, which counts the same as owning no subscription and
                // keeps the user on ClaimSchedule. Only an owned subscription moves on to End.
                if (schedules?.any { it.owner } != true) {
                    Step.ClaimSchedule
                } else {
                    applyRules(Step.End(draft), draft)
                }
            }
            is Step.End -> {
                // End hands back the draft it received, so callers get the final config.
                configurationRepository.deleteDraftConfiguration()
                configurationRepository.setCurrentConfiguration(draft.config)
                Step.End(draft)
            }
        }
    }

    private suspend fun determineNextStepForGroup(draft: DraftConfigurationDataModel): Step {
        if (!draft.hasRule(DraftConfigurationDataModel.Rule.AUTO_GROUP)) {
            return Step.Group
        }

        // The !! throws if no base account is set, and getOrThrow rethrows a failed group load.
        val baseAccount = draft.config.baseAccount!!
        val groups = getGetGroupsUseCase.invoke(
            GetGroupsUseCase.Params(
                baseAccount.username
            )
        ).getOrThrow()

        // With a groupsCount other than 1, a group is picked only if its lowercased name contains
        // "on call"; otherwise the user chooses. With exactly 1, the first fetched group is taken,
        // and first() throws on an empty list.
        return if (baseAccount.groupsCount != 1) {
            groups
                .firstOrNull { it.name.lowercase().contains("on call") }
                ?.let {
                    val updated = draft.updateGroup(it)
                    updateAndAdvance(Step.ClaimSchedule, updated)
                } ?: Step.Group
        } else {
            val updated = draft.updateGroup(groups.first())
            updateAndAdvance(Step.ClaimSchedule, updated)
        }
    }

    private suspend fun checkDepartmentStepRequired(draft: DraftConfigurationDataModel): Step {
        val baseAccount = draft.config.baseAccount ?: throw Exception("This step requires a configured base account")

        return when {
            // There are no departments to choose, so the unchanged draft is saved and the group
            // step is evaluated.
            baseAccount.departmentsCount == 0 -> {
                updateAndAdvance(Step.Group, draft)
            }
            // Example: a departmentsCount of 1 with AUTO_DEPARTMENT picks the lone department.
            // Counts of 2 or more always wait on the user.
            baseAccount.departmentsCount == 1 -> {
                if (!draft.hasRule(DraftConfigurationDataModel.Rule.AUTO_DEPARTMENT))
                    Step.Department
                else findNextDepartment(draft)
            }
            else -> Step.Department
        }
    }

    private suspend fun findNextDepartment(draft: DraftConfigurationDataModel): Step {
        val baseAccount = draft.config.baseAccount ?: throw Exception("This step requires a configured base account")
        val departments = getDepartmentsUseCase.invoke(
            GetDepartmentsUseCase.Params(baseAccount.username)
        ).getOrThrow()
        // first() throws on an empty list. The updated draft isn't saved here; the recursive check
        // saves it only when it reaches updateAndAdvance.
        val updated = draft.updateDepartment(departments.first())

        return checkDepartmentStepRequired(updated)
    }

    /**
     * Saving first means the repository already holds the latest choice when the next step's rules
     * run.
     */
    suspend fun updateAndAdvance(step: Step, draft: DraftConfigurationDataModel): Step {
        configurationRepository.setDraftConfiguration(draft)
        return applyRules(step, draft)
    }
}

/**
 * True only with a login, a set group, a groupsCount other than zero, and a department whenever
 * the login's departmentsCount is above zero. Example: a departmentsCount of 2 with no department
 * gives false. The result is logged either way.
 */
fun ConfigurationDataModel.isValid(): Boolean {
    return (login?.let {
        (it.departmentsCount <= 0 || department != null) &&
                it.groupsCount != 0 && group != null
    } ?: false).also {
        log("ConfigurationEngine - isConfigurationValid: $it \n - $this")
    }
}

/*
 * Drives ConfigurationEngine against fake repositories to check which set-up step it asks for
 * next. determineRequiredStep reads only the draft's configuration. applyRules may also read the
 * login accounts, and on the end step it writes to the configuration repository. Both fakes are
 * JDK dynamic proxies: the account one answers getLoginAccounts from the mutable loginAccounts
 * list, and the configuration one records every call in calls.
 */
package com.pelrerel.amiondroid.domain.features.configuration

import com.pelrerel.amiondroid.domain.features.account.entities.AccountDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.GroupDataModel
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.account.usecases.department.GetDepartmentsUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.group.GetGroupsUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.login.GetLoginAccountsUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.schedules.GetScheduleSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.configuration.entities.ConfigurationDataModel
import com.pelrerel.amiondroid.domain.features.configuration.entities.DraftConfigurationDataModel
import com.pelrerel.amiondroid.domain.features.configuration.entities.Step
import com.pelrerel.amiondroid.domain.features.configuration.repositories.ConfigurationRepository
import java.lang.reflect.Proxy
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The set-up step the engine asks for next (sign in, pick a login, department, group, claim).
 */
class ConfigurationEngineTest {

    /**
     * What the fake getLoginAccounts returns; tests reassign it between calls to change what
     * applyRules sees.
     */
    private var loginAccounts = emptyList<AccountDataModel>()
    /**
     * Each configuration repository call in order, as the method name and its first argument that
     * is not a coroutine Continuation, or null when there is none.
     */
    private val calls = mutableListOf<Pair<String, Any?>>()

    /**
     * Any other account repository method fails the test at once, so a step that reaches for more
     * than the login accounts shows up.
     */
    private val accountRepository = fake<AccountRepository> { name, _ ->
        if (name == "getLoginAccounts") loginAccounts else error("not used: $name")
    }
    /**
     * A suspend method reached through a proxy gets its Continuation as an extra argument, so it
     * is filtered out to keep only the real one.
     */
    private val configurationRepository = fake<ConfigurationRepository> { name, args ->
        calls += name to args.firstOrNull { it !is kotlin.coroutines.Continuation<*> }
        Unit
    }
    private val engine = ConfigurationEngine(
        GetLoginAccountsUseCase(accountRepository),
        GetDepartmentsUseCase(accountRepository),
        GetGroupsUseCase(accountRepository),
        GetScheduleSubscriptionsUseCase(accountRepository),
        configurationRepository,
    )

    @Test
    fun `the required step follows the login, department and group chosen so far`() {
        // The login has 2 departments, so a department must be chosen; the department account
        // itself has none.
        val login = account("login", departments = 2)
        val department = account("dept", departments = 0)
        // Nothing chosen gives Start. A login alone gives Department, login and department give
        // Group, and all three give ClaimSchedule.
        assertEquals(Step.Start, engine.determineRequiredStep(draft(ConfigurationDataModel())))
        assertEquals(Step.Department, engine.determineRequiredStep(draft(ConfigurationDataModel(login))))
        assertEquals(Step.Group, engine.determineRequiredStep(draft(ConfigurationDataModel(login, department))))
        assertEquals(
            Step.ClaimSchedule,
            engine.determineRequiredStep(draft(ConfigurationDataModel(login, department, group))),
        )
        // A chosen department that itself reports 3 departments sends the engine back to
        // Department.
        assertEquals(
            Step.Department,
            engine.determineRequiredStep(draft(ConfigurationDataModel(login, account("sub", departments = 3)))),
        )
    }

    @Test
    fun `the first step adds a login unless an active one can be chosen`() = runBlocking {
        val start = draft(ConfigurationDataModel())
        // With no login accounts at all, Start becomes AddLogin.
        assertEquals(Step.AddLogin, engine.applyRules(Step.Start, start))
        loginAccounts = listOf(account("idle", groups = 0))
        // An account with 0 groups does not count as active, so Start still becomes AddLogin.
        assertEquals(Step.AddLogin, engine.applyRules(Step.Start, start))
        loginAccounts = listOf(account("idle", groups = 0), account("active"))
        // Once an account with 1 group exists, a login can be selected instead.
        assertEquals(Step.SelectLogin, engine.applyRules(Step.Start, start))
        // The START_WITH_ADD_LOGIN rule forces AddLogin even though an active login exists.
        assertEquals(
            Step.AddLogin,
            engine.applyRules(Step.Start, start.copy(rules = listOf(DraftConfigurationDataModel.Rule.START_WITH_ADD_LOGIN))),
        )
    }

    @Test
    fun `the end step drops the draft and keeps its configuration`() = runBlocking {
        // A login without departments plus a group, so no department is needed.
        val config = ConfigurationDataModel(account("login"), null, group)
        val end = draft(config)
        // The End step comes back as given, still wrapping the same draft.
        assertEquals(Step.End(end), engine.applyRules(Step.End(end), end))
        // The draft is deleted before its configuration becomes the current one.
        // deleteDraftConfiguration is called without arguments, hence the null.
        assertEquals(listOf("deleteDraftConfiguration" to null, "setCurrentConfiguration" to config), calls)
    }

    @Test
    fun `a configuration is valid with a login and group, and a department when the login has some`() {
        // Without departments, a login plus a group is valid. A missing group is invalid, and so
        // is a login with 2 departments but none chosen.
        assertTrue(ConfigurationDataModel(account("login"), null, group).isValid())
        assertFalse(ConfigurationDataModel(account("login"), null, null).isValid())
        assertFalse(ConfigurationDataModel(account("login", departments = 2), null, group).isValid())
        assertTrue(ConfigurationDataModel(account("login", departments = 2), account("dept"), group).isValid())
    }

    private val group = GroupDataModel(1, "On call", "type", "dept", true, "UTC")

    /**
     * Wraps a configuration in a draft, leaving every other field at its default; the add-login
     * test copies it to set its own rules.
     */
    private fun draft(config: ConfigurationDataModel) = DraftConfigurationDataModel(config)

    /**
     * Only the department and group counts vary between tests. groups defaults to 1, so an account
     * counts as active unless a test passes 0.
     */
    private fun account(name: String, departments: Int = 0, groups: Int = 1) = AccountDataModel(
        username = name, name = name, departmentsCount = departments, timezone = "UTC",
        firstValidScheduleDate = LocalDate.MIN, lastValidScheduleDate = LocalDate.MAX,
        contactInfo = null, groupsCount = groups, lastSyncFinishedAt = null,
        type = AccountDataModel.AccountType.SINGLE_DEPARTMENT, hasAcademicYear = false,
    )

    /**
     * Builds an instance of interface T whose every call goes to answer with the method name and
     * arguments. reified lets T's class be read at run time, and orEmpty covers calls made without
     * arguments, where args is null.
     */
    private inline fun <reified T> fake(crossinline answer: (String, List<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args?.toList().orEmpty())
        } as T
}

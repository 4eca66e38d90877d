/*
 * Turns stored account selections (a login username, an optional department username and a group
 * id) into full configuration models by looking each part up through the account repository. Two
 * stores keep selections: prefs hold the single current selection, and Room holds the list of all
 * saved selections. getCurrentConfiguration reads the in-memory cache first, then falls back to
 * prefs and rebuilds the model, publishing it to the state flow that observers collect. A separate
 * draft configuration lives only in memory, behind its own mutex.
 */
package com.pelrerel.amiondroid.repositories.features.account

import com.pelrerel.amiondroid.domain.features.account.entities.AccountDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.AccountSelectionDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.GroupDataModel
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.configuration.entities.ConfigurationDataModel
import com.pelrerel.amiondroid.domain.features.configuration.entities.DraftConfigurationDataModel
import com.pelrerel.amiondroid.domain.features.configuration.isValid
import com.pelrerel.amiondroid.domain.features.configuration.repositories.ConfigurationRepository
import com.pelrerel.amiondroid.domain.features.configuration.sources.ConfigurationPrefs
import com.pelrerel.amiondroid.domain.features.configuration.sources.ConfigurationRoom
import com.pelrerel.amiondroid.domain.features.logging.log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.annotation.Single

/**
 * Koin provides one instance per container, so the cache, the flow and the draft are shared by
 * every caller.
 */
@Single()
internal class ConfigurationRepositoryImpl(
    private val configurationRoom: ConfigurationRoom,
    private val configurationPrefs: ConfigurationPrefs,
    private val accountRepository: AccountRepository
) : ConfigurationRepository {
    /**
     * In-memory cache. Null means not loaded yet or cleared, so the next getCurrentConfiguration
     * goes back to prefs.
     */
    private var currentConfiguration: ConfigurationDataModel? = null
    private var currentDraftConfiguration: DraftConfigurationDataModel? = null
    private val currentConfigurationLock = Mutex()
    /**
     * Starts as null because the cache is null at construction. Each path that writes the cache
     * emits the new value after it.
     */
    private val currentConfigurationFlow = MutableStateFlow(currentConfiguration)
    private val currentDraftConfigurationLock = Mutex()

    /**
     * Each lookup depends on the one before it. The department is tried only once a login is
     * found, and groups come from the department when one resolved, otherwise from the login.
     */
    private suspend fun buildConfigurationForSelection(
        loginUsername: String?,
        departmentUsername: String?,
        groupId: Long?
    ): ConfigurationDataModel? {
        var login: AccountDataModel? = null
        if (loginUsername != null) {
            login = accountRepository.getLoginAccounts().firstOrNull { it.username == loginUsername }
        }
        var department: AccountDataModel? = null
        // An empty department username, or a login with no departments, means no department.
        // Example: login "a" with departmentsCount 0 and department "d" skips this step, so groups
        // are fetched for "a".
        if (login != null && departmentUsername != null && login.departmentsCount > 0 && departmentUsername.isNotEmpty()) {
            // If the stored department username no longer exists for this login, the selection
            // does not resolve and null is returned.
            department = accountRepository.getDepartments(accountUsername = login.username).firstOrNull { it.username == departmentUsername } ?: return null
        }
        var group: GroupDataModel? = null
        if (groupId != null && login != null) {
            group = accountRepository.getGroups(accountUsername = department?.username ?: login.username).firstOrNull { it.id == groupId }
        }
        // Combinations that fail isValid come back as null, so callers never see them.
        return ConfigurationDataModel(
            login = login,
            department = department,
            group = group
        ).takeIf { it.isValid() }
    }

    /**
     * Requires a non-null login and group; the !! operators throw otherwise. The department may be
     * null.
     */
    override suspend fun addConfiguration(config: ConfigurationDataModel) {
        val accountSelection = AccountSelectionDataModel(
            accountUsername = config.login!!.username,
            departmentUsername = config.department?.username,
            groupId = config.group!!.id
        )
        configurationRoom.putConfigurationSelection(accountSelection)
    }

    /**
     * Resets memory and notifies observers first, then wipes both persistent stores.
     */
    override suspend fun clear() {
        currentConfiguration = null
        currentDraftConfiguration = null
        currentConfigurationFlow.emit(null)
        configurationPrefs.clearCurrentConfigurationSelection()
        configurationRoom.clearAllConfigurationSelections()
    }

    override suspend fun deleteConfigurations(loginUsername: String) {
        // Prefs are cleared only when the current selection belongs to this login, while Room
        // drops every selection of that login.
        if (configurationPrefs.getCurrentConfigurationSelection()?.accountUsername == loginUsername) {
            configurationPrefs.clearCurrentConfigurationSelection()
        }
        configurationRoom.deleteAllConfigurationSelections(loginUsername)

        // If the cached configuration belongs to another login, the cache and the flow stay as
        // they are.
        if (currentConfiguration?.login?.username != loginUsername) {
            return
        }
        currentConfigurationLock.withLock {
            currentConfiguration = null
        }
        currentConfigurationFlow.emit(null)
    }

    /**
     * Memory only. The draft never reaches prefs or Room.
     */
    override fun deleteDraftConfiguration() {
        currentDraftConfiguration = null
    }

    override suspend fun getConfigurations(): List<ConfigurationDataModel>? {
        // A null list from Room stays null. Selections that no longer resolve are dropped by
        // mapNotNull.
        return configurationRoom.getConfigurationSelections()?.run {
            mapNotNull {
                buildConfigurationForSelection(loginUsername = it.accountUsername, departmentUsername = it.departmentUsername, groupId = it.groupId)
            }
        }
    }

    override suspend fun getCurrentConfiguration(): ConfigurationDataModel? {
        // A cache hit returns without emitting to the flow.
        currentConfiguration?.run { return this }
        val currentConfigurationSelection = configurationPrefs.getCurrentConfigurationSelection() ?: return null

        return buildConfigurationForSelection(
            loginUsername = currentConfigurationSelection.accountUsername,
            departmentUsername = currentConfigurationSelection.departmentUsername?.takeIf { it.isNotEmpty() },
            groupId = currentConfigurationSelection.groupId
        ).run {
            currentConfigurationLock.withLock {
                currentConfiguration = this
            }
            currentConfigurationFlow.emit(this)
            return this
        }
    }

    override suspend fun getDraftConfiguration(): DraftConfigurationDataModel? {
        return currentDraftConfigurationLock.withLock { currentDraftConfiguration }
    }

    override suspend fun getNextValidConfiguration(): ConfigurationDataModel? {
        // The builder already drops invalid entries, so this returns the first saved selection
        // that still resolves.
        return getConfigurations()?.firstOrNull { configurationDataModel -> configurationDataModel.isValid() }
    }

    override fun observeCurrentConfiguration(): Flow<ConfigurationDataModel?> {
        return currentConfigurationFlow
    }

    override suspend fun setCurrentConfiguration(config: ConfigurationDataModel) {
        log("ConfigurationRepositoryImpl - setCurrentConfiguration: $config")
        // Writes the current selection to prefs, then saves it to Room, then updates memory and
        // the flow. Login and group must be non-null.
        configurationPrefs.setCurrentConfigurationSelection(
            selection = AccountSelectionDataModel(
                accountUsername = config.login!!.username,
                departmentUsername = config.department?.username,
                groupId = config.group!!.id
            )
        )
        addConfiguration(config)
        currentConfigurationLock.withLock {
            currentConfiguration = config
        }
        currentConfigurationFlow.emit(config)
    }

    /**
     * Kept only in memory, so clear and deleteDraftConfiguration discard it.
     */
    override suspend fun setDraftConfiguration(draft: DraftConfigurationDataModel) {
        currentDraftConfigurationLock.withLock {
            currentDraftConfiguration = draft
        }
    }

}

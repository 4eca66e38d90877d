/*
 * Wraps a configuration being edited together with the rules that steer the editing flow, an exit
 * target and a flag for whether the claim was shown. Each update returns a new copy and clears the
 * selections below the one that changed.
 */
package com.pelrerel.amiondroid.domain.features.configuration.entities

import com.pelrerel.amiondroid.domain.features.account.entities.AccountDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.GroupDataModel

data class DraftConfigurationDataModel(
    val config: ConfigurationDataModel = ConfigurationDataModel(),
    val exitTo: String? = null,
    val rules: List<Rule> = emptyList(),
    val hasShownClaim: Boolean = false
) {
    enum class Rule {
        SHOW_CLAIM,
        START_WITH_ADD_LOGIN,
        AUTO_ACCOUNT,
        AUTO_DEPARTMENT,
        AUTO_GROUP
    }

    fun hasRule(rule: Rule) = rules.contains(rule)

    /**
     * Resets group to null, so a group picked earlier never survives a department change.
     */
    fun updateDepartment(newDepartment: AccountDataModel?) =
        copy(config = config.copy(department = newDepartment, group = null))

    fun updateGroup(newGroup: GroupDataModel?) = copy(config = config.copy(group = newGroup))

    /**
     * Resets both department and group; for example, switching login leaves only the new login
     * set.
     */
    fun updateLogin(newLogin: AccountDataModel?) =
        copy(config = config.copy(login = newLogin, department = null, group = null))

    companion object {
        val QUICK_SWITCH = listOf(
            Rule.AUTO_ACCOUNT,
            Rule.AUTO_DEPARTMENT,
            Rule.AUTO_GROUP
        )
        // Same list as QUICK_SWITCH: all three automatic selection rules.
        val INVALID_CONFIG = QUICK_SWITCH
        val START_WITH_INVALID_CONFIG = listOf(
            Rule.AUTO_DEPARTMENT,
            Rule.AUTO_GROUP
        )
        val ADDING_NEW_LOGIN = listOf(
            Rule.START_WITH_ADD_LOGIN,
            Rule.AUTO_DEPARTMENT,
            Rule.AUTO_GROUP,
            Rule.SHOW_CLAIM
        )
    }
}

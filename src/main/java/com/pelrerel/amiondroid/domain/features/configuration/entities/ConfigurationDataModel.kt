/*
 * Immutable selection of login, department and group, with a derived base account and a multi-line
 * text form.
 */
package com.pelrerel.amiondroid.domain.features.configuration.entities

import com.pelrerel.amiondroid.domain.features.account.entities.AccountDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.GroupDataModel

data class ConfigurationDataModel(
    val login: AccountDataModel? = null,
    val department: AccountDataModel? = null,
    val group: GroupDataModel? = null,
) {
    /**
     * Department wins when set, else login; with both null the result is null.
     */
    val baseAccount: AccountDataModel? = department ?: login

    override fun toString(): String {
        return """
Configuration: 
 --> login: $login 
 --> department: $department 
 --> group: $group 
"""
    }
}

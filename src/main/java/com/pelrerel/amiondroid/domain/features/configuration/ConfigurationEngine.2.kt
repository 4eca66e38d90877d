package com.pelrerel.amiondroid.domain.features.configuration

import com.pelrerel.amiondroid.domain.features.configuration.entities.ConfigurationDataModel
import com.pelrerel.amiondroid.domain.features.logging.log

/**
 * Valid only with a login and a group, and groupsCount must be non-zero; department is required
 * only when departmentsCount is positive.
 */
fun ConfigurationDataModel.isValid(): Boolean {
    return (login?.let {
        (it.departmentsCount <= 0 || department != null) &&
                it.groupsCount != 0 && group != null
    } ?: false).also {
        log("ConfigurationEngine - isConfigurationValid: $it \n - $this")
    }
}

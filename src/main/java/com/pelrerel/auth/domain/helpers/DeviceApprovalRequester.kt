/*
 * Requests device approval from a verification URL and its user code.
 */
package com.pelrerel.auth.domain.helpers

interface DeviceApprovalRequester {
    fun requestDeviceApproval(verificationUrl: String, userCode: String)
}

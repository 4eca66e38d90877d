package app.core

import android.content.Context
import android.content.Intent
import com.pelrerel.auth.domain.helpers.DeviceApprovalRequester
import com.pelrerel.auth.domain.helpers.TargetAppHelper

/**
 * Asks the app holding the earlier session (the current target, else this app) to approve the
 * device code; its DeviceApprovalBroadcastReceiver reads these extras and answers the sender.
 */
internal class DeviceApprovalRequesterImpl(
    private val context: Context,
    private val targetAppHelper: TargetAppHelper,
) : DeviceApprovalRequester {
    override fun requestDeviceApproval(verificationUrl: String, userCode: String) {
        // Explicit package, so only that app receives it; SENDER lets the receiver answer this
        // app.
        context.sendBroadcast(
            Intent(ACTION_APPROVE_DEVICE)
                .setPackage(targetAppHelper.currentPackageName ?: targetAppHelper.packageName)
                .putExtra("VERIFICATION_URI", verificationUrl)
                .putExtra("USER_CODE", userCode)
                .putExtra("SENDER", context.packageName)
        )
    }

    companion object {
        /**
         * The receiver matches on this action, so both apps must use the same string.
         */
        const val ACTION_APPROVE_DEVICE = "com.pelrerel.auth.APPROVE_DEVICE"
    }
}

package app.core

import android.content.Context
import com.pelrerel.auth.domain.helpers.TargetAppHelper

/**
 * This app as the one managing the auth session: its package and its launcher icon for the
 * cross-app login notification.
 */
internal class TargetAppHelperImpl(private val context: Context) : TargetAppHelper {
    override val packageName: String get() = context.packageName
    /**
     * Resource id of the launcher icon; 0 when the app declares none.
     */
    override val notificationIcon: Int get() = context.applicationInfo.icon
    override val debugPackageName: String get() = "$packageName.debug"
    /**
     * Null until set; the approval requester then targets this app's own package.
     */
    override var currentPackageName: String? = null
        private set

    override fun setCurrentPackageName(packageName: String) {
        currentPackageName = packageName
    }
}

package com.pelrerel.amiondroid.presentation.utils.permissions

/**
 * Interface to manage callbacks to request permissions dialog
 */
interface PermissionRequest {
    /**
     * Requested together in one launch; onGranted needs every one of them granted.
     */
    val permissions: Array<String>

    /**
     * Callback invoked when the permission is granted
     */
    fun onGranted()

    /**
     * @property messageWhenIgnored if the permission is permanently denied show a dialog
     * message to redirect the user to device settings, your should define this message,`default value = null`.
     */
    val messageWhenIgnored: String? get() = null

    /**
     * Callback invoke when the permission is denied
     * @param permanentlyDenied boolean that references if the permission is permanently denied,
     * default value is false
     */
    fun onDenied(permanentlyDenied: Boolean = false) {}
}

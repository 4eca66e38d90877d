package com.pelrerel.amiondroid.presentation.utils.permissions

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.pelrerel.amiondroid.presentation.R

/**
 * Mask fragment to request permissions before calling a function
 * @param permissionRequest PermissionRequest with a list of permissions,
 * [PermissionRequest.onGranted], [PermissionRequest.onDenied] and [PermissionRequest.messageWhenIgnored]
 */
class PermissionFragment(
    private val permissionRequest: PermissionRequest? = null
) : Fragment() {
    private lateinit var requestPermissionsLauncher: ActivityResultLauncher<Array<String>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registration stays in onCreate because a launcher must be registered before the fragment
        // is started; registering later throws.
        requestPermissionsLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
                fun(permissions: Map<String, Boolean>) {
                    // With no request, the result is ignored.
                    permissionRequest?.run {
                        // Every requested permission must be granted; a single refusal goes to the
                        // denial branches.
                        if (permissions.values.all { it }) {
                            onGranted()
                        } else if (isPermanentlyDenied(permissions.keys.toTypedArray())) {
                            // With a message, only the settings dialog is shown and onDenied is
                            // not called; without one, onDenied(true) runs.
                            messageWhenIgnored?.let { message -> showPermissionRationaleDialog(message) }
                                ?: onDenied(true)
                        } else {
                            onDenied(false)
                        }
                    }
                }
            )

        // A recreated instance has no request or callbacks to answer, so it removes itself.
        if (permissionRequest == null && savedInstanceState != null) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            return
        }

        // Only a null request on first creation throws here; an empty permissions array still
        // reaches doWithPermission.
        this.permissionRequest?.permissions?.let {
            doWithPermission(it)
        } ?: throw IllegalStateException("List of permissions must be greater than zero")
    }

    /*
        Conditions:
        - If permissions is first time asking then shouldShowRequestPermissionRationale will return false
        - If permission is denied before asking again shouldShowRequestPermissionRationale will return true
        - If permission is denied (and never ask again is checked)[permission is permanently denied]
         shouldShowRequestPermissionRationale will return false
    */
    private fun isPermanentlyDenied(permission: Array<String>) =
        permission.none { ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), it) }

    /**
     * Empty input yields true, since all() holds vacuously.
     */
    private fun hasPermission(permission: Array<String>) =
        permission.all {
            ContextCompat.checkSelfPermission(requireActivity(), it) == PackageManager.PERMISSION_GRANTED
        }

    private fun doWithPermission(permission: Array<String>) {
        when {
            // When already granted, onGranted runs synchronously inside onCreate and no system
            // prompt appears.
            hasPermission(permission) -> permissionRequest?.onGranted()
            else -> requestPermissionsLauncher.launch(permission)
        }
    }

    private fun showPermissionRationaleDialog(message: String) {
        val alertDialog = AlertDialog.Builder(requireContext())
        alertDialog.setMessage(message)
        // Opens this app's details page in system settings, where the user can grant the
        // permission manually; nothing is notified on return.
        alertDialog.setPositiveButton(getString(R.string.settings)) { _, _ ->
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", requireActivity().packageName, null)
            )
            startActivity(intent)
        }
        // Neither button calls onDenied.
        alertDialog.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
            dialog.cancel()
        }
        alertDialog.show()
    }
}

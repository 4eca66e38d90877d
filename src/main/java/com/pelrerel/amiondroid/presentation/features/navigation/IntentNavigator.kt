/*
 * Each public method builds one intent for something outside the app (viewing a URI, the dialer,
 * mail, a share sheet or a settings page) and passes it to one private start step.
 */
package com.pelrerel.amiondroid.presentation.features.navigation

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Starts other apps' screens from the application context, so each intent runs in a new task.
 */
class IntentNavigator(private val application: Application) {

    private fun start(intent: Intent) {
        // Android needs this flag when an activity is started from a non-activity context such as
        // the Application.
        application.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun openExternalIntent(uri: Uri) = start(Intent(Intent.ACTION_VIEW, uri))

    fun openEmail(uri: Uri) = start(Intent(Intent.ACTION_SENDTO, uri))

    /**
     * ACTION_DIAL only fills the number into the dialer; no call is placed.
     */
    fun openDialer(phone: String) = start(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))

    fun openPlayStore() = openExternalIntent(Uri.parse("market://details?id=${application.packageName}"))

    /**
     * A bare mailto: URI with SENDTO limits the choice to mail apps, and EXTRA_EMAIL must be an
     * array, here of one address.
     */
    fun sendSupportEmail(toEmail: String, subject: String = "", body: String = "") =
        start(
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_EMAIL, arrayOf(toEmail))
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, body)
        )

    fun shareContent(title: String? = null, url: String) =
        start(
            Intent.createChooser(
                Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url),
                title
            )
        )

    fun openSettings() =
        start(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${application.packageName}")))

    fun openSecuritySettings() = start(Intent(Settings.ACTION_SECURITY_SETTINGS))

    fun openSystemWirelessSettings() = start(Intent(Settings.ACTION_WIRELESS_SETTINGS))

    /**
     * EXTRA_APP_PACKAGE tells the settings page whose notification settings to show.
     */
    fun openSystemNotifications() =
        start(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, application.packageName)
        )
}

/*
 * Deprecated builders that wrap common system Intents in IntentTarget values: app notification
 * settings, the dialer, a generic view of a URI, and an email draft.
 */
package com.pelrerel.amiondroid.presentation.utils.navigation

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.Settings

@Deprecated(message = "Use IntentNavigator")
fun getSystemNotifications(application: Application) =
    Intent().apply {
        action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        putExtra(Settings.EXTRA_APP_PACKAGE, application.packageName)
        // Along with the standard package extra, the package name and uid are also put under plain
        // string keys.
        putExtra("app_package", application.packageName)
        putExtra("app_uid", application.applicationInfo.uid)
    }.run(NavTarget::IntentTarget)

@Deprecated(message = "Use IntentNavigator")
fun openDialer(phone: String) = NavTarget.IntentTarget(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))

@Deprecated(message = "Use IntentNavigator")
fun openExternalIntent(uri: Uri): NavTarget.IntentTarget = Intent(Intent.ACTION_VIEW, uri).run(NavTarget::IntentTarget)

@Deprecated("Use IntentNavigator")
fun sendSupportEmail(
    emailRecipient: String,
    emailSubject: String = "",
    emailBody: String = "",
): NavTarget.IntentTarget =
        Intent(
            Intent.ACTION_SENDTO,
        ).apply {
            // The intent uses ACTION_SENDTO with a bare mailto: URI. The recipient goes in
            // EXTRA_EMAIL as a one-item array, and the subject and body default to empty strings.
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(emailRecipient))
            putExtra(Intent.EXTRA_SUBJECT, emailSubject)
            putExtra(Intent.EXTRA_TEXT, emailBody)
        }.run(NavTarget::IntentTarget)

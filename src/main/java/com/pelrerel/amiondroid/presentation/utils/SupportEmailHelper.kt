/*
 * Builds the plain-text body of a support email. The body starts with a localized question
 * followed by empty lines, then a localized message. After that comes a block of "label: value"
 * lines taken from SupportEmailData and from the device information in BuildConfigWrapper. Empty
 * optional fields are replaced by the support_no_data string formatted with that field's label.
 * The UUID is the exception: it prints the literal word "empty" after its label.
 */
package com.pelrerel.amiondroid.presentation.utils

import android.content.Context
import com.pelrerel.amiondroid.domain.features.system.usecases.SupportEmailData
import com.pelrerel.amiondroid.domain.utils.BuildConfigWrapper
import com.pelrerel.amiondroid.presentation.R
import org.koin.core.annotation.Factory

@Factory
class SupportEmailHelper(private val context: Context) {
    /**
     * Each optional field is tested with isNotEmpty before its line is written. userRoles is first
     * joined with joinToString's default ", " separator, so an empty list gives an empty string
     * and the no-data line, while roles a and b give "<roles label>: a, b". The device, OS name
     * and OS version lines are always written.
     */
    fun create(supportEmailData: SupportEmailData): String {
        // trimIndent drops the blank first and last lines and the indentation shared by all
        // non-blank lines, and it keeps the four empty lines after the question. trimEnd then
        // removes trailing whitespace, so the text ends on the registration date line.
        return """
			${context.getString(R.string.support_question)}




			${context.getString(R.string.support_message)}

			${context.getString(R.string.support_app_version)}: ${supportEmailData.version}
			${context.getString(R.string.support_amion_login)}: ${supportEmailData.amionLogin}
			${context.getString(R.string.support_device)}: ${BuildConfigWrapper.getModel()}
			${context.getString(R.string.support_os_name)}: ${BuildConfigWrapper.getOsName()}
			${context.getString(R.string.support_os_version)}: ${BuildConfigWrapper.getOsVersion()}
            ${
            if (supportEmailData.userUuid.isNotEmpty()) {
                "${context.getString(R.string.support_uuid)}: ${supportEmailData.userUuid}"
            } else {
                "${context.getString(R.string.support_uuid)}: empty"
            }
        }
			${
            if (supportEmailData.linkToProfile.isNotEmpty()) {
                "${context.getString(R.string.support_link_to_profile)}: ${supportEmailData.linkToProfile}"
            } else {
                context.getString(
                    R.string.support_no_data,
                    context.getString(R.string.support_link_to_profile)
                )
            }
        }
			${
            if (supportEmailData.emailToShareWithSupport.isNotEmpty()) {
                "${context.getString(R.string.support_user_account_email)}: ${supportEmailData.emailToShareWithSupport}"
            } else {
                context.getString(
                    R.string.support_no_data,
                    context.getString(R.string.support_user_account_email)
                )
            }
        }
            ${
            if (supportEmailData.userRoles.joinToString().isNotEmpty()) {
                "${context.getString(R.string.support_user_roles)}: ${supportEmailData.userRoles.joinToString()}"
            } else {
                context.getString(
                    R.string.support_no_data,
                    context.getString(R.string.support_user_roles)
                )
            }
        }
			${
            if (supportEmailData.specialty.isNotEmpty()) {
                "${context.getString(R.string.support_specialty)}: ${supportEmailData.specialty}"
            } else {
                context.getString(
                    R.string.support_no_data,
                    context.getString(R.string.support_specialty)
                )
            }
        }
			${
            if (supportEmailData.credential.isNotEmpty()) {
                "${context.getString(R.string.support_credential)}: ${supportEmailData.credential}"
            } else {
                context.getString(
                    R.string.support_no_data,
                    context.getString(R.string.support_credential)
                )
            }
        }
			${
            if (supportEmailData.registrationDate.isNotEmpty()) {
                "${context.getString(R.string.support_registration_date)}: ${supportEmailData.registrationDate}"
            } else {
                context.getString(
                    R.string.support_no_data,
                    context.getString(R.string.support_registration_date)
                )
            }
        }
                """.trimIndent().trimEnd()
    }
}

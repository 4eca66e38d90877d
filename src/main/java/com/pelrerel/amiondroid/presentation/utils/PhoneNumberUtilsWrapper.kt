/*
 * Formats a phone number in the style of the default locale's country; a null result from
 * formatNumber or any exception returns the input unchanged.
 */
package com.pelrerel.amiondroid.presentation.utils

import android.telephony.PhoneNumberUtils
import java.util.Locale
import org.koin.core.annotation.Factory

@Factory
class PhoneNumberUtilsWrapper {
    fun format(number: String): String {
        return try {
            PhoneNumberUtils.formatNumber(number, Locale.getDefault().country)!!
        } catch (e: Exception) {
            number
        }
    }
}

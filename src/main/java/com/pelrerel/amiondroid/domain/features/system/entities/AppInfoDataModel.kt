/*
 * Holds the app's version, version code and install instant and formats them for display;
 * fromVersionString maps "6.9.0" or "6.9.0.beta" to CompareSchedule and any other name to General.
 */
package com.pelrerel.amiondroid.domain.features.system.entities

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

data class AppInfoDataModel(
    val version: Version,
    val versionCode: Long,
    val installDate: Instant,
) {
    /**
     * Uses the device time zone, and minutes and seconds are not zero-padded, so 3:05:07 PM
     * renders as "3:5:7 PM".
     */
    fun installDateString(): String =
        installDate.atZone(ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern("MM/dd/yyyy h:m:s a"))

    fun versionString(): String = "${version.name} ($versionCode)"

    sealed class Version(open val name: String) {
        data object CompareSchedule : Version("6.9.0")

        data class General(override val name: String) : Version(name)
    }

    companion object {
        fun fromVersionString(versionName: String): Version {
            return when (versionName) {
                Version.CompareSchedule.name, "${Version.CompareSchedule.name}.beta" -> Version.CompareSchedule
                else -> Version.General(versionName)
            }
        }
    }
}

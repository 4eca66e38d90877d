/*
 * String-valued stored settings for the install date, the update notice date, and the previous and
 * last-installed app versions.
 */
package com.pelrerel.amiondroid.domain.features.system.sources

interface SystemPrefs {
    val appInstallDate: String?
    fun setAppInstallDate(appInstallDate: String)

    var lastUpdateNoticeDate: String
    var previousAppInfo: String?
    var lastInstalledAppVersion: String
}

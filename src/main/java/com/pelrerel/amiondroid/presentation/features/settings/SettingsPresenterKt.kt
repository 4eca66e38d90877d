/*
 * Constants used by the settings web view for the help center page.
 */
@file:JvmName("SettingsPresenterKt")

package com.pelrerel.amiondroid.presentation.features.settings

import androidx.annotation.VisibleForTesting

@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
const val FAQ_URL = "https://support.example/hc/en-us/sections/200869454-Mobile-App"
/**
 * Clears the content of the page's first "header" element.
 */
const val FAQ_JAVASCRIPT = "document.getElementsByClassName(\"header\")[0].innerHTML = \"\""

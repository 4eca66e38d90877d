/*
 * Declares one mutable Boolean, isFirstLaunch, that implementers must both read and write.
 */
package com.pelrerel.amiondroid.domain.features.ftue.sources

interface FtuePrefs {
    var isFirstLaunch: Boolean
}

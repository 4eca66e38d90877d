/*
 * Declares one mutable Boolean, isFirstLaunch, that implementers must both read and write.
 */
package com.pelrerel.amiondroid.domain.features.ftue.repositories

interface FtueRepository {
    var isFirstLaunch: Boolean
}

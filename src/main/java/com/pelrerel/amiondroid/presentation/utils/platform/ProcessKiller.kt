/*
 * Declares one operation that ends the current app process.
 */
package com.pelrerel.amiondroid.presentation.utils.platform

interface ProcessKiller {
    fun killCurrentProcess()
}

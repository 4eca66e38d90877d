/*
 * Kills the app's own process by its pid; Koin keeps one instance.
 */
package com.pelrerel.amiondroid.presentation.utils.platform

import android.os.Process
import org.koin.core.annotation.Single

@Single
class ProcessKillerImpl : ProcessKiller {
    override fun killCurrentProcess() {
        Process.killProcess(Process.myPid())
    }
}

/*
 * Timber debug tree that strips the remote-ignore marker from each message and writes it to
 * logcat. Assert-priority messages go through Log.wtf and all others through Log.println. Messages
 * shorter than the limit are written whole; longer ones are split at newlines, and then each line
 * is split into parts of at most the limit.
 */
package com.pelrerel.amiondroid.domain.features.logging

import android.util.Log
import timber.log.Timber
import org.koin.core.annotation.Single

/**
 * Writes messages to logcat, splitting those of [4000] characters or more into smaller parts.
 */
@Single
class AmionDebugTree : Timber.DebugTree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val builtMessage = message.replace(
            "\u274cIGNORE_FOR_REMOTE",
            ""
        )
        val logMessageLimit = 4000
        if (builtMessage.length < logMessageLimit) {
            if (priority == Log.ASSERT) {
                Log.wtf(tag, builtMessage)
            } else {
                Log.println(priority, tag, builtMessage)
            }
            return
        }

        // Split by line, then ensure each line can fit into Log's maximum length.
        var i = 0
        val length = builtMessage.length
        while (i < length) {
            var newline = builtMessage.indexOf('\n', i)
            newline = if (newline != -1) newline else length
            do {
                // A single 9000-character line with no newline is written as three parts of 4000,
                // 4000 and 1000 characters. An empty line between two newlines still produces one
                // empty part, because the do-while body runs before its check.
                val end = Math.min(newline, i + logMessageLimit)
                val part = builtMessage.substring(i, end)
                if (priority == Log.ASSERT) {
                    Log.wtf(tag, part)
                } else {
                    Log.println(priority, tag, part)
                }
                i = end
            } while (i < newline)
            // Steps past the newline character itself, so no part ever contains it.
            i++
        }
    }
}

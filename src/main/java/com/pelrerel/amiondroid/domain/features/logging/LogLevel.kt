/*
 * Defines six log severities, each a singleton whose toString gives its short code; Any.log in
 * Logger.kt sends each one to the matching Timber call and uses D when no level is given.
 */
package com.pelrerel.amiondroid.domain.features.logging

sealed class LogLevel {
    data object D : LogLevel() {
        override fun toString(): String {
            return "D"
        }
    }

    data object E : LogLevel() {
        override fun toString(): String {
            return "E"
        }
    }

    data object W : LogLevel() {
        override fun toString(): String {
            return "W"
        }
    }

    data object I : LogLevel() {
        override fun toString(): String {
            return "I"
        }
    }

    data object V : LogLevel() {
        override fun toString(): String {
            return "V"
        }
    }

    /**
     * Like E, WTF is logged together with the throwable passed to Any.log.
     */
    data object WTF : LogLevel() {
        override fun toString(): String {
            return "WTF"
        }
    }
}

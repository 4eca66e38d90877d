/*
 * Reads and writes a stored flag saying whether to terminate the PRA session.
 */
package com.pelrerel.amiondroid.domain.features.pra.sources

interface PRAPrefs {
    fun shouldTerminatePRASession(): Boolean
    fun setTerminatePRASession(terminate: Boolean)
}

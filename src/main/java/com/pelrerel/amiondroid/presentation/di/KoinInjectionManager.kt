/*
 * Declares a one-method contract whose implementations supply the log-out behaviour.
 */
package com.pelrerel.amiondroid.presentation.di

interface KoinInjectionManager {
    fun logOut()
}

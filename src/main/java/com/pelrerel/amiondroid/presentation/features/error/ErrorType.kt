/*
 * Picks which error UI model ErrorPresenterImpl builds; only Generic also logs.
 */
package com.pelrerel.amiondroid.presentation.features.error

enum class ErrorType {
    NoNetwork,
    Generic
}

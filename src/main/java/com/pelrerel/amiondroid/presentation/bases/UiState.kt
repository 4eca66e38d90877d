/*
 * Declares UiState, an empty marker interface with no members.
 */
package com.pelrerel.amiondroid.presentation.bases

interface UiState

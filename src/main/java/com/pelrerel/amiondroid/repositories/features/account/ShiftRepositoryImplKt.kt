/*
 * Holds the fixed page sizes the repository sends with each remote shift fetch.
 */
@file:JvmName("ShiftRepositoryImplKt")

package com.pelrerel.amiondroid.repositories.features.account

import androidx.annotation.VisibleForTesting

@VisibleForTesting
const val SHIFTS_PER_PAGE: Int = 100

@VisibleForTesting
const val FOLLOWED_SHIFTS_PER_PAGE: Int = 100

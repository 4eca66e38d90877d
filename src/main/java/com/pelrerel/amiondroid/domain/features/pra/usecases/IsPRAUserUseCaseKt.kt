/*
 * Defines the exact, case-sensitive role string that IsPRAUserUseCase's contains check matches.
 */
@file:JvmName("IsPRAUserUseCaseKt")

package com.pelrerel.amiondroid.domain.features.pra.usecases

const val USER_ROLE_PHARMA_REVIEWER = "PharmaReviewer"

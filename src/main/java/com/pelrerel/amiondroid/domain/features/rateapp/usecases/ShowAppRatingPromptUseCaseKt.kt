/*
 * Minimum visit count, compared with >=, before the threshold path may show the prompt.
 */
@file:JvmName("ShowAppRatingPromptUseCaseKt")

package com.pelrerel.amiondroid.domain.features.rateapp.usecases

const val WHOS_ON_VISIT_THRESHOLD: Int = 3

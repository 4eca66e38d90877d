package com.pelrerel.amiondroid.presentation.features.whoison.calendar

/**
 * Length in milliseconds of the calendar's animations.
 */
const val ANIMATION_DURATION = 250L

package com.pelrerel.amiondroid.presentation.features.whoison

/**
 * Upper bound on the number of jobs this view model keeps at a time.
 */
private const val MAX_JOBS_SIZE = 5

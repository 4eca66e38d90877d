/*
 * Declares a suspending read of the survey URL from a remote source.
 */
package com.pelrerel.amiondroid.domain.features.whoison.sources

interface SurveyFirebase {
    suspend fun getSurveyUrl(
    ): String
}

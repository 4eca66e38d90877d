/*
 * Holds a headline ad's content, disclaimer and headline text, with no defaults.
 */
package com.pelrerel.amiondroid.domain.features.ads.entities

data class HeadlineAdsDataModel(
    val uuid: String,
    val id: String,
    val contentUrl: String,
    val sponsoredDisclaimer: String,
    val headline: String,
)

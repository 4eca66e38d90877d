/*
 * Holds one ad's identifiers, content URL and like and share state; only uuid and contentUrl have
 * no defaults.
 */
package com.pelrerel.amiondroid.domain.features.ads.entities

data class AdsDataModel(
    val uuid: String,
    val id: String = "",
    val campaignUuid: String = "",
    val publicationUuid: String = "",
    val contentUrl: String,
    val enableLikes: Boolean = false,
    val likesCount: Int = 0,
    val userLiked: Boolean = false,
    val enableShares: Boolean = false,
    val shareUrl: String = ""
)

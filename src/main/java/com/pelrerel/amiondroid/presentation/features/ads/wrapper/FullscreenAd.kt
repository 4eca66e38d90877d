/*
 * Holds one fullscreen ad, with its likes and shares settings, as an immutable Parcelable value;
 * @Parcelize generates the Parcel code, and create copies an AdsDataModel into it.
 */
package com.pelrerel.amiondroid.presentation.features.ads.wrapper

import android.os.Parcelable
import com.pelrerel.amiondroid.domain.features.ads.entities.AdsDataModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class FullscreenAd(
    val uuid: String,
    val id: String,
    val campaignUuid: String,
    val publicationUuid: String,
    val contentUrl: String,
    val enableLikes: Boolean,
    val likesCount: Int,
    val userLiked: Boolean,
    val enableShares: Boolean,
    val shareUrl: String,
) : Parcelable {

    companion object {
        /**
         * Copies all ten fields unchanged and by name; the constructor has no defaults, so any
         * field added to FullscreenAd must also be set here.
         */
        fun create(ad: AdsDataModel) =
            FullscreenAd(
                uuid = ad.uuid,
                id = ad.id,
                campaignUuid = ad.campaignUuid,
                publicationUuid = ad.publicationUuid,
                contentUrl = ad.contentUrl,
                enableLikes = ad.enableLikes,
                likesCount = ad.likesCount,
                userLiked = ad.userLiked,
                enableShares = ad.enableShares,
                shareUrl = ad.shareUrl,
            )
    }
}

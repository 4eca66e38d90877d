/*
 * Fetches the top ad from the repository and returns it only when it has a content URL and the
 * debug-drawer flag for stopping continuous ads is off; otherwise it reports NoAdReturned.
 */
package com.pelrerel.amiondroid.domain.features.ads.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.ads.entities.AdsDataModel
import com.pelrerel.amiondroid.domain.features.ads.repositories.AdsRepository
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetStopContinuousAdsUseCase
import org.koin.core.annotation.Factory

@Factory
class FetchTopAmionAdUseCase(
        private val adsRepository: AdsRepository,
        private val getStopContinuousAdsUseCase: GetStopContinuousAdsUseCase
) : BaseUseCase<AdsDataModel> {

    object NoAdReturned : Failure.DataFailure()

    override suspend fun run(): Either<Failure, AdsDataModel> {
        val ad = adsRepository.fetchTopAmionAd()
        /**
         * If reading the flag fails, false is used, so ads keep flowing.
         */
        val stopAds = getStopContinuousAdsUseCase().getOrDefault(false)
        /**
         * The ad is fetched before the flag is read, so the repository call happens even when ads
         * are stopped; for example, a non-empty contentUrl with stopAds true still gives
         * NoAdReturned.
         */
        return if (ad.contentUrl.isNotEmpty() && !stopAds) Either.success(ad) else Either.error(NoAdReturned)
    }
}

/*
 * Writes one feature's viewed flag in NavigationPrefs, choosing the setter by matching a route
 * title against the same four destinations the explainer check reads. The flag takes the value of
 * Params.shown, so passing false resets a feature and its explainer shows again.
 */
package com.pelrerel.amiondroid.domain.features.whoison.usecases.ftue

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.navigation.Destination
import com.pelrerel.amiondroid.domain.features.navigation.sources.NavigationPrefs
import org.koin.core.annotation.Factory

@Factory
class SetShowFeatureExplainerFtueUseCase(
        private val navigationPrefs: NavigationPrefs
) : SynchronousParamsUseCase<Unit, SetShowFeatureExplainerFtueUseCase.Params> {
    override fun run(params: Params): Either<Failure, Unit> {
        // The else branch returns early, so an unmatched title changes no preference and the
        // success below is reached only after exactly one setter ran.
        when (params.routeTitle) {
            Destination.WHO_IS_ON.routeTitle -> navigationPrefs.setWhoIsOnViewed(params.shown)
            Destination.MY_SCHEDULE.routeTitle -> navigationPrefs.setMyScheduleViewed(params.shown)
            Destination.MESSAGES.routeTitle -> navigationPrefs.setMessagesViewed(params.shown)
            Destination.CLASSIC.routeTitle -> navigationPrefs.setClassicViewed(params.shown)
            else -> return Either.error(UnknownFeature)
        }
        return Unit.success()
    }

    /**
     * This object is distinct from the UnknownFeature in CheckShowFeatureExplainerFtueUseCase, so
     * identity checks must name this class.
     */
    object UnknownFeature : Failure.DataFailure("An unknown feature routeTitle was received")

    /**
     * shown defaults to true, so Params(Destination.CLASSIC.routeTitle) marks Classic as viewed.
     */
    data class Params(val routeTitle: String, val shown: Boolean = true)
}

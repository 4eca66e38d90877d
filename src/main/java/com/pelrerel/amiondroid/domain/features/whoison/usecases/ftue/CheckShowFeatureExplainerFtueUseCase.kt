/*
 * Decides whether a feature's explainer should be shown by matching a route title against four
 * destinations and inverting that feature's viewed flag from NavigationPrefs. The check only reads
 * preferences and marks nothing as viewed. Any unmatched title yields the UnknownFeature failure.
 */
package com.pelrerel.amiondroid.domain.features.whoison.usecases.ftue

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.navigation.Destination
import com.pelrerel.amiondroid.domain.features.navigation.sources.NavigationPrefs
import org.koin.core.annotation.Factory

@Factory
class CheckShowFeatureExplainerFtueUseCase(
        private val navigationPrefs: NavigationPrefs
) : SynchronousParamsUseCase<Boolean, CheckShowFeatureExplainerFtueUseCase.Params> {
    /**
     * Matching is exact string equality, e.g. a title equal to Destination.MESSAGES.routeTitle
     * while hasViewedMessages() is false returns success(true).
     */
    override fun run(params: Params): Either<Failure, Boolean> = when (params.routeTitle) {
        Destination.WHO_IS_ON.routeTitle ->
            Either.success(!navigationPrefs.hasViewedWhoIsOn())
        Destination.MY_SCHEDULE.routeTitle ->
            Either.success(!navigationPrefs.hasViewedMySchedule())
        Destination.MESSAGES.routeTitle ->
            Either.success(!navigationPrefs.hasViewedMessages())
        Destination.CLASSIC.routeTitle ->
            Either.success(!navigationPrefs.hasViewedClassic())
        else -> Either.error(UnknownFeature)
    }

    /**
     * Callers can compare against this object by identity to tell an unknown title apart from
     * other failures.
     */
    object UnknownFeature : Failure.DataFailure("An unknown feature routeTitle was received")

    data class Params(val routeTitle: String)
}

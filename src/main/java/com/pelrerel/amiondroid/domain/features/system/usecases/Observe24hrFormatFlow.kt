/*
 * Presents a Boolean flow as a flow of Either results. Each collect call collects the wrapped flow
 * again through Observe24hrFormatCollector, so every upstream value arrives as a success and none
 * is dropped.
 */
package com.pelrerel.amiondroid.domain.features.system.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.errors.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class Observe24hrFormatFlow(
    private val flow: Flow<Boolean>
) : Flow<Either<Failure, Boolean>> {

    override suspend fun collect(collector: FlowCollector<Either<Failure, Boolean>>) {
        flow.collect(
            Observe24hrFormatCollector(
                collector = collector,
            )
        )
    }
}

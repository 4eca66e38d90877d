/*
 * Relays the repository's observed date range, a pair of local dates, as a stream of success
 * results.
 */
package com.pelrerel.amiondroid.domain.features.whoison.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.FlowUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ObserveDateRangeUseCase(
    private val shiftRepository: ShiftRepository,
) : FlowUseCase<Pair<LocalDate, LocalDate>>{
    override fun run(): Flow<Either<Failure, Pair<LocalDate, LocalDate>>> = flow {
        // The cold flow subscribes to the repository on each collection and wraps every value as
        // success; nothing here emits a failure.
        shiftRepository.observeDateRange().collect {
            emit(Either.success(it))
        }
    }
}

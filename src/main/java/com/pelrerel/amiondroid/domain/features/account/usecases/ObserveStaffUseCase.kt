/*
 * Streams an account's staff list as success results, optionally leaving out staff whose schedules
 * the account itself owns. On each collection, run first gathers the owned staff ids once from the
 * schedule subscriptions. It then relays every repository emission filtered against that fixed
 * set.
 */
package com.pelrerel.amiondroid.domain.features.account.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.bases.usecases.FlowParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.StaffDataModel
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.account.usecases.schedules.GetScheduleSubscriptionsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory

@Factory
class ObserveStaffUseCase(
    private val accountRepository: AccountRepository,
    private val getScheduleSubscriptionsUseCase: GetScheduleSubscriptionsUseCase
) : FlowParamsUseCase<List<StaffDataModel>, ObserveStaffUseCase.Params> {
    /**
     * Nothing runs until the flow is collected, and the subscription lookup happens once per
     * collection rather than once per emission.
     */
    override fun run(params: Params): Flow<Either<Failure, List<StaffDataModel>>> = flow {
        val accountUsername = params.accountUsername

        // Staff ids of the schedules this account owns; left empty unless the owner is excluded
        val ownerAccounts = if (params.excludeOwner) {
            // Only subscriptions with this exact username that are flagged as owner contribute
            // ids; the Set merges duplicates.
            getScheduleSubscriptionsUseCase(
                GetScheduleSubscriptionsUseCase.Params(accountUsername)
            )
                .getOrDefault(emptyList())
                .filter { it.account.username == accountUsername && it.owner }
                .map { it.staff.id }.toSet()
        } else {
            // With excludeOwner false the filter below removes nothing.
            emptySet()
        }

        emitAll(
            accountRepository.observeStaff(accountUsername)
                .map {
                    // Example: staff ids 1, 2, 3 with owned set {2} emit [1, 3]; this mapping
                    // always produces a success value.
                    Either.success(it.filter { staff -> staff.id !in ownerAccounts })
                }
        )
    }

    /**
     * excludeOwner defaults to false, so passing only the username gives the unfiltered list.
     */
    data class Params(val accountUsername: String, val excludeOwner: Boolean = false)
}

/*
 * Builds a support request about a shift and posts it through the shift repository. The request
 * combines the caller's params with device details, the app version, the profile, the current
 * group and the logged-in account, which are gathered from other use cases while run builds its
 * arguments.
 */
package com.pelrerel.amiondroid.domain.features.whoison.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.DoxProfileDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.SupportRequestPost
import com.pelrerel.amiondroid.domain.features.account.usecases.GetCurrentLoginAccountUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.GetDoxProfileUseCase
import com.pelrerel.amiondroid.domain.features.system.usecases.GetVersionUseCase
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import com.pelrerel.amiondroid.domain.utils.BuildConfigWrapper

class ReportIssueUseCase(
    private val shiftRepository: ShiftRepository,
    private val getVersionUseCase: GetVersionUseCase,
    private val getCurrentLoginAccountUseCase: GetCurrentLoginAccountUseCase,
    private val getDoxProfileUseCase: GetDoxProfileUseCase,
    private val getCurrentGroupUseCase: GetCurrentGroupUseCase
) : ParamsUseCase<Unit, ReportIssueUseCase.Params> {

    override suspend fun run(params: Params): Either<Failure, Unit> {
        // SupportRequestPost is built positionally, so this argument order must match its
        // constructor. The profile lookup runs twice, once for name and once for uuid, and each
        // falls back to an empty DoxProfileDataModel. A missing version becomes Version("Unknown",
        // 0) before toString. Group and account use getOrThrow rather than a default.
        shiftRepository.postSupportRequest(SupportRequestPost(
            params.body,
            getDoxProfileUseCase().getOrDefault(DoxProfileDataModel()).name,
            getCurrentGroupUseCase().getOrThrow().name,
            getCurrentLoginAccountUseCase().getOrThrow().username,
            params.issueType,
            BuildConfigWrapper.osVersion,
            BuildConfigWrapper.model,
            getVersionUseCase().getOrDefault(GetVersionUseCase.Version("Unknown", 0)).toString(),
            getDoxProfileUseCase().getOrDefault(DoxProfileDataModel()).uuid,
            params.date ?: "",
            params.shiftId,
            BuildConfigWrapper.osName
        ))
        // Reports Unit success once the post call has returned.
        return Unit.success()
    }

    /**
     * body defaults to an empty string, and a null date is sent as an empty string.
     */
    data class Params(
        val body: String = "",
        val shiftId: Long,
        val issueType: SupportRequestPost.ShiftIssueType,
        val date: String?
    )
}

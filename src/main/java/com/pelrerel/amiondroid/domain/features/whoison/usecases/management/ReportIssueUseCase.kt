/*
 * Builds a shift support request and posts it through ShiftRepository. The request combines the
 * caller's Params with the current configuration, the profile, the app version, and device and OS
 * details from BuildConfigWrapper. Koin creates it as a factory, so each injection gets a new
 * instance. The configuration and profile are read first, then the request is assembled in one
 * expression and sent before success is returned.
 */
package com.pelrerel.amiondroid.domain.features.whoison.usecases.management

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.DoxProfileDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.SupportRequestPost
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetCurrentConfigurationUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.GetDoxProfileUseCase
import com.pelrerel.amiondroid.domain.features.system.usecases.GetCurrentAppInfoUseCase
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import com.pelrerel.amiondroid.domain.utils.BuildConfigWrapper
import org.koin.core.annotation.Factory

@Factory
class ReportIssueUseCase(
    private val shiftRepository: ShiftRepository,
    private val getCurrentAppInfoUseCase: GetCurrentAppInfoUseCase,
    private val getCurrentConfigurationUseCase: GetCurrentConfigurationUseCase,
    private val getDoxProfileUseCase: GetDoxProfileUseCase,
): ParamsUseCase<Unit, ReportIssueUseCase.Params> {

    /**
     * Only shiftId and issueType must be given. A body left out is sent as an empty string, and a
     * null date is also sent as an empty string.
     */
    data class Params(
        val body: String = "",
        val shiftId: Long,
        val issueType: SupportRequestPost.ShiftIssueType,
        val date: String?,
    )

    /**
     * The configuration's group and login are force unwrapped here.
     */
    override suspend fun run(params: Params): Either<Failure,Unit> {
        /**
         * The configuration is mandatory here, unlike the other lookups: its group name and login
         * username fill groupName and amionPassword, so getOrThrow is used instead of a default.
         */
        val config = getCurrentConfigurationUseCase().getOrThrow()
        /**
         * If the profile lookup fails, a default-constructed DoxProfileDataModel supplies
         * requesterName.
         */
        val profile = getDoxProfileUseCase().getOrDefault(DoxProfileDataModel())
        /**
         * Fields without a value fall back: a missing app version is sent as "Unknown". The uuid
         * comes from a second profile lookup that uses the same default.
         */
        shiftRepository.postSupportRequest(
            SupportRequestPost(
                body = params.body,
                requesterName = profile.name,
                groupName = config.group!!.name,
                amionPassword = config.login!!.username,
                issueType = params.issueType,
                operatingSystemVersion = BuildConfigWrapper.getOsVersion(),
                deviceType = BuildConfigWrapper.getModel(),
                applicationVersion = getCurrentAppInfoUseCase().getOrNull()?.versionString() ?: "Unknown",
                pelrerelUserUuid = getDoxProfileUseCase().getOrDefault(DoxProfileDataModel()).uuid,
                date = params.date?:"",
                shift = params.shiftId,
                operatingSystemName = BuildConfigWrapper.getOsName(),
            )
        )
        /**
         * The repository call's return value is not examined, and success is returned once the
         * call completes.
         */
        return Unit.success()
    }
}

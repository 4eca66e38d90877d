/*
 * Gathers diagnostic details for a support email into SupportEmailData. Configuration and app info
 * are read first, and a failed read becomes null, so version and login fall back to "Unknown". The
 * authentication state then picks the result. An unauthenticated user, or one with no profile,
 * gets only version and login. An authenticated user with a profile also gets the profile's uuid,
 * specialty, credential and registration date, a link from GetUserProfileUrlUseCase, and the
 * authorized user's email and roles. Every path returns a success, never a Failure.
 */
package com.pelrerel.amiondroid.domain.features.system.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.AccountDataModel
import com.pelrerel.amiondroid.domain.features.configuration.entities.ConfigurationDataModel
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetCurrentConfigurationUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.GetAuthorizedUserUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.GetDoxProfileUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.IsAuthenticatedUseCase
import com.pelrerel.amiondroid.domain.features.system.entities.AppInfoDataModel
import com.pelrerel.auth.contracts.entities.AuthorizedUserDataModel
import org.koin.core.annotation.Factory

@Factory
class GetSupportEmailDataUseCase(
    private val getCurrentConfigurationUseCase: GetCurrentConfigurationUseCase,
    private val getCurrentAppInfoUseCase: GetCurrentAppInfoUseCase,
    private val isAuthenticatedUseCase: IsAuthenticatedUseCase,
    private val getAuthorizedUserUseCase: GetAuthorizedUserUseCase,
    private val getDoxProfileUseCase: GetDoxProfileUseCase,
    private val getUserProfileUrlUseCase: GetUserProfileUrlUseCase,
) : BaseUseCase<SupportEmailData> {

    override suspend fun run(): Either<Failure, SupportEmailData> {
        val configuration: ConfigurationDataModel? = getCurrentConfigurationUseCase().getOrNull()
        val currentAppInfo: AppInfoDataModel? = getCurrentAppInfoUseCase().getOrNull()
        // versionString() is only called when app info was read, so a failed read gives the
        // "Unknown" text instead of a failure.
        val appVersion: String = currentAppInfo?.versionString() ?: "Unknown"
        val account: AccountDataModel? = configuration?.login
        // A failed read falls back to a default AuthorizedUserDataModel, so the email and roles in
        // the full result then come from that default.
        val authUser = getAuthorizedUserUseCase().getOrDefault(AuthorizedUserDataModel())
        // A failed authentication check counts as not authenticated, which leads to the reduced
        // result with only version and login.
        val isAuth = isAuthenticatedUseCase().getOrDefault(false)
        if (!isAuth) return Either.success(
            SupportEmailData(
                version = appVersion,
                amionLogin = account?.username ?: "Unknown",
            )
        )
        // A failed profile read becomes null and takes the reduced branch below instead of being
        // passed on.
        val profile = getDoxProfileUseCase().getOrNull()
        return if (profile != null) {
            Either.Success(
                SupportEmailData(
                    version = appVersion,
                    amionLogin = account?.username ?: "Unknown",
                    userUuid = profile.uuid,
                    linkToProfile = getUserProfileUrlUseCase(GetUserProfileUrlUseCase.Params(profile.uuid)).getOrDefault(""),
                    emailToShareWithSupport = authUser.email,
                    specialty = profile.specialty,
                    credential = profile.credentialName,
                    registrationDate = profile.registrationDate,
                    userRoles = authUser.roles,
                )
            )
        } else {
            Either.success(
                SupportEmailData(
                    version = appVersion,
                    amionLogin = account?.username ?: "Unknown",
                )
            )
        }
    }
}

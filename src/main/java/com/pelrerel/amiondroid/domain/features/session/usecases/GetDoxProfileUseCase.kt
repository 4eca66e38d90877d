/*
 * Loads the dox profile of the signed-in user from the account repository. It first checks
 * authentication through IsAuthenticatedUseCase and returns UserIsUnauthenticated when the user is
 * signed out. Otherwise it reads the authorized user, falling back to an empty
 * AuthorizedUserDataModel, and uses that user's id to pick the profile.
 */
package com.pelrerel.amiondroid.domain.features.session.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.DoxProfileDataModel
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.auth.contracts.entities.AuthorizedUserDataModel
import org.koin.core.annotation.Factory

@Factory
class GetDoxProfileUseCase(
    private val accountRepository: AccountRepository,
    private val getAuthorizedUserUseCase: GetAuthorizedUserUseCase,
    private val isAuthenticatedUseCase: IsAuthenticatedUseCase
) : BaseUseCase<DoxProfileDataModel> {

    override suspend fun run(): Either<Failure, DoxProfileDataModel> {
        // The check comes first so that no profile lookup is attempted for a signed-out user.
        if (isAuthenticatedUseCase().getOrThrow().not()) {
            return Either.error(UserIsUnauthenticated)
        }
        // If reading the user fails, a default AuthorizedUserDataModel is used, so the id chosen
        // below comes from its default values.
        val authorizedUser = getAuthorizedUserUseCase().getOrDefault(AuthorizedUserDataModel())
        // Fall back to the numeric user id when no profile uuid is present
        val profileUuid = authorizedUser.profileUuid.takeIf { it.isNotBlank() }
            ?: authorizedUser.userId.toString()
        // For example, a blank profileUuid with userId 42 looks up the profile under "42".
        return Either.success(accountRepository.getDoxProfile(profileUuid))
    }

    object UserIsUnauthenticated : Failure.DataFailure("GetDoxProfileUseCase was called while unauthenticated!")
}

/*
 * Logs the user out. When a session is authenticated, it first unsubscribes the push notification
 * token and calls the repository logout. It then resets dark mode if allowed and finally clears
 * logout state. The results of the steps are not inspected, so run returns success unless a step
 * throws.
 */
package com.pelrerel.amiondroid.domain.features.session.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.UnsubscribePNTokenUseCase
import com.pelrerel.amiondroid.domain.utils.DarkModeHelper
import com.pelrerel.amiondroid.domain.utils.SdkMigrationHelper
import com.pelrerel.auth.contracts.repositories.SessionRepository
import org.koin.core.annotation.Factory

@Factory
class LogOutUseCase(
    private val sessionRepository: SessionRepository,
    private val clearOnLogoutUseCase: ClearOnLogoutUseCase,
    private val unsubscribePNTokenUseCase: UnsubscribePNTokenUseCase,
    private val darkModeHelper: DarkModeHelper,
    private val sdkMigrationHelper: SdkMigrationHelper
) : BaseUseCase<Unit> {
    override suspend fun run(): Either<Failure, Unit> {
        // Only unsubscribe PN and call auth logout when authenticated
        // Clear state regardless of logged-in or logged-out state
        if (sessionRepository.isAuthenticated) {
            // Runs before logout, while isAuthenticated is still true.
            unsubscribePNTokenUseCase()
            sessionRepository.logout(true)
        }
        // Dark mode is reset only when the migration helper allows forced dark mode. This check
        // happens whether or not the user was authenticated.
        if (sdkMigrationHelper.getAllowForceDarkMode()) {
            darkModeHelper.resetDarkMode()
        }
        // Runs last, after the logout and the dark mode reset, in both the authenticated and the
        // unauthenticated case.
        clearOnLogoutUseCase()
        return Unit.success()
    }
}

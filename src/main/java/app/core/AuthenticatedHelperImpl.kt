package app.core

import com.pelrerel.auth.domain.helpers.AuthenticatedHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the authenticated state in a state flow, so a new collector gets the current value.
 */
internal class AuthenticatedHelperImpl : AuthenticatedHelper {
    /**
     * Equal values are merged, so setting the same state twice notifies collectors once.
     */
    private val state = MutableStateFlow(false)

    override val isAuthenticatedFlow: Flow<Boolean> = state

    override fun update(isAuthenticated: Boolean) {
        state.value = isAuthenticated
    }

    override suspend fun coUpdate(isAuthenticated: Boolean) {
        state.emit(isAuthenticated)
    }
}

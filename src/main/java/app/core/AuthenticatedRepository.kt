/*
 * Wraps calls to AuthenticatedApi so that callers get either a response body or an auth exception.
 * Every operation passes a lambda to executeRequest, which logs and converts failures.
 * fetchAuthorizedUser builds on fetchAuthorization and maps its introspection reply into an
 * AuthorizedUserDataModel.
 */
package app.core

import com.pelrerel.auth.contracts.AuthLogger
import com.pelrerel.auth.contracts.entities.AuthorizedUserDataModel
import com.pelrerel.auth.domain.sources.AuthenticatedSource
import com.pelrerel.auth.sources.models.IntrospectionResponse
import com.pelrerel.auth.sources.rest.AuthenticatedApi
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

class AuthenticatedRepository(
    val api: AuthenticatedApi,
    val userMapper: TokenStore,
    val logger: AuthLogger,
) : AuthenticatedSource {

    /**
     * Returns the body only when the response is successful and has a body. Otherwise it logs the
     * status and request id and throws AuthHttpException. Cancellation is rethrown as is; any
     * other exception becomes an AuthException with the same message.
     */
    suspend fun <T> executeRequest(request: suspend () -> Response<T>): T {
         // The catch order matters here. An AuthHttpException thrown by the else branch below
         // lands in the first catch and is rethrown unchanged, so the final catch never wraps it
         // into an AuthException.
         try {
            val result = request()
            val body = result.body()
            if (result.isSuccessful && body != null) {
                return body
            } else {
                val error = result.errorBody()?.string()
                // A missing x-request-id header or a missing error body is logged as an empty
                // string.
                AuthLogHelper.logError(logger, "${result.code()} Request Id: ${result.headers()["x-request-id"] ?: ""} /n Server message: ${error ?: ""}")
                throw AuthHttpException(result.code(), message = error ?: "")
            }
        } catch (authHttpException: AuthHttpException) {
             throw authHttpException
         } catch (cancellationException: CancellationException) {
             // Cancellation is rethrown before the generic catch, so coroutine cancellation is
             // never turned into an AuthException.
             throw cancellationException
         } catch (exception: Exception) {
            throw AuthException("${exception.message}")
        }
    }

    override suspend fun fetchAuthorization(): IntrospectionResponse {
        return executeRequest { api.fetchAuthorizationResponse() }
    }

    @Throws(AuthNetworkException::class)
    override suspend fun fetchAuthorizedUser(): AuthorizedUserDataModel {
        val response =  fetchAuthorization()
        // A reply with no user counts as a failure, and the whole response is carried inside the
        // AuthNetworkException.
        val user = response.user ?: throw AuthNetworkException(response)
        // Null permissions become an empty list and null credentials an empty string. A pending
        // photo URL wins over the current one: with pending null and current set, the current URL
        // is used.
        return AuthorizedUserDataModel(
            userId = user.id,
            accountId = user.profileId,
            profileUuid = user.profileUuid,
            email = user.primaryEmail,
            verified = user.verified,
            permissions = response.permissions ?: emptyList(),
            roles = user.roles,
            scopes = response.scopes,
            profilePhotoUrl = user.pendingProfilePhotoUrl ?: user.currentProfilePhotoUrl,
            credentials = user.credentials ?: ""
        )

    }

    override suspend fun grantQrCodeAccess(qrCode: String) {
        // The body is thrown away, but executeRequest still throws unless the response is
        // successful and has a non-null body.
        executeRequest {
            api.grantQrCodeAccessResponse(qrCode)
        }
    }

    override suspend fun verifyDevice(deviceId: String, code: String) {
        executeRequest {
            api.verifyDeviceResponse(deviceId = deviceId, code = code)
        }
    }
}

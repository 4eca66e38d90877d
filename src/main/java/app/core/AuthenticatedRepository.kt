package app.core

import com.pelrerel.auth.contracts.AuthLogger
import com.pelrerel.auth.contracts.entities.AuthorizedUserDataModel
import com.pelrerel.auth.domain.sources.AuthenticatedSource
import com.pelrerel.auth.sources.models.IntrospectionResponse
import com.pelrerel.auth.sources.rest.AuthenticatedApi

class AuthenticatedRepository(
    val api: AuthenticatedApi,
    val userMapper: TokenStore,
    val logger: AuthLogger,
) : AuthenticatedSource {

    /**
     * Returns the body only when the response is successful and has a body. Otherwise it logs the
     * status and request id and throws AuthHttpException. Any other exception becomes an
     * AuthException with the same message.
     */
    suspend fun <T> executeRequest(request: suspend () -> ApiResultEnvelope<T>): T {
         try {
            val result = request()
            // A successful response with a null body is treated as a failure.
            if (result.response.isSuccessful && result.body != null) {
                return result.body
            } else {
                AuthLogHelper.logError(logger, "${result.response.statusCode} Request Id: ${result.response.headers["x-request-id"] ?: ""} /n Server message: ${result.error?.message() ?: ""}")
                throw AuthHttpException(result.response.statusCode, message = result.error?.message() ?: "")
            }
        } catch (authHttpException: AuthHttpException) {
             // Rethrown as is, so the generic catch below does not wrap it in AuthException.
             throw authHttpException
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
        // A response with no user fails with an AuthNetworkException that carries the whole
        // response.
        val user = response.user ?: throw AuthNetworkException(response)
        // Missing permissions become an empty list and missing credentials an empty string. A
        // pending profile photo takes precedence over the current one.
        return AuthorizedUserDataModel(
            id = user.id,
            profileId = user.profileId,
            profileUuid = user.profileUuid,
            primaryEmail = user.primaryEmail,
            verified = user.verified,
            permissions = response.permissions ?: emptyList(),
            roles = user.roles,
            scopes = response.scopes,
            currentAvatarUrl = user.pendingProfilePhotoUrl ?: user.currentProfilePhotoUrl,
            context = user.credentials ?: ""
        )

    }

    override suspend fun grantQrCodeAccess(qrCode: String) {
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

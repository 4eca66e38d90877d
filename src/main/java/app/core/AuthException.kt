package app.core

/**
 * Failure of a sign-in step or an auth call; [AuthHttpException] adds the HTTP status.
 */
open class AuthException(message: String) : Exception(message)

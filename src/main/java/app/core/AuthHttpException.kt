package app.core

/**
 * Raised by the sign-in SDK when the server answers with an HTTP error; code is the status.
 */
class AuthHttpException(val code: Int, message: String) : Exception(message)

package app.core

/**
 * Raised by the sign-in SDK when an authorization step fails; the message says which.
 */
class AuthException(message: String) : Exception(message)

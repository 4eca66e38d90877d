package app.core

/**
 * Raised by the sign-in SDK when no usable session is held.
 */
class SessionException(message: String? = null) : Exception(message)

package app.core

/**
 * An auth call answered with a non-success status [code]; the message is the server's error body.
 */
class AuthHttpException(val code: Int, message: String) : AuthException(message)

package app.core

/**
 * Handed to [AuthenticatedRepository] by the SDK's wiring; the repository keeps it and calls
 * nothing on it.
 */
class TokenStore

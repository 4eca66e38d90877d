package app.core

/**
 * Settings of the DPoP service; [DpopHelperImpl] takes it, and reads nothing from it yet.
 */
class ServiceConfig

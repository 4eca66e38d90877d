/*
 * Reads auth settings from a properties provider, and builds a user-agent string from the app's
 * package info and the http.agent system property. It checks every setting, logs the resulting
 * configuration and returns an AuthConfig. The constructor sets the three fields and createConfig
 * only reads them. The first failed check throws AuthConfigException before anything is logged.
 */
package app.core;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.pelrerel.auth.contracts.AuthLogger;
import com.pelrerel.auth.repositories.AuthConfigPropertiesProvider;

import java.util.List;

/** Builds and validates the auth configuration from the configured properties. */
public final class EnvironmentHolder implements AuthConfigSource {
    public final Application application;
    public final AuthConfigPropertiesProvider propertiesProvider;
    public final AuthLogger logger;

    public EnvironmentHolder(final Application application, final AuthConfigPropertiesProvider authConfigPropertiesProvider, final AuthLogger logger) {
        this.application = application;
        this.propertiesProvider = authConfigPropertiesProvider;
        this.logger = logger;
    }

    /**
     * All provider values are read up front, before any checks, and the checks then run in a fixed
     * order, so the first failing check determines the exception message.
     */
    public final AuthConfig createConfig() {
        final AuthConfigPropertiesProvider propertiesProvider = this.propertiesProvider;
        final String clientId = propertiesProvider.getClientId();
        final String clientSecret = propertiesProvider.getClientSecret();
        final String redirectUrl = propertiesProvider.getRedirectUrl();
        final List<String> scopes = propertiesProvider.getScopes();
        final String authorizationUrl = propertiesProvider.getAuthorizationUrl();
        final String newMagicSignInUrl = propertiesProvider.getNewMagicSignInUrl();
        final Application application = this.application;
        final PackageInfo packageInfo;
        try {
            // A missing own package is not expected; the checked NameNotFoundException is rethrown
            // through rethrowUnchecked without being wrapped or declared.
            packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        }
        catch (PackageManager.NameNotFoundException ex) {
            throw rethrowUnchecked(ex);
        }
        final String versionName = packageInfo.versionName;
        final String packageName = packageInfo.packageName;
        String property;
        // A missing http.agent property is treated as an empty string, which leaves no suffix.
        if ((property = System.getProperty("http.agent")) == null) {
            property = "";
        }
        // Keeps everything from the first space onward, including the space; "Agent (details)"
        // yields " (details)", and a value without a space yields "".
        final int index = property.indexOf(" ");
        String element;
        if (index > -1) {
            element = property.substring(index);
        }
        else {
            element = "";
        }
        // The user agent becomes packageName/versionName plus that suffix only when both are
        // known; for package "p", version "v" and agent "Agent (details)" it is "p/v (details)",
        // otherwise the raw http.agent value is used.
        String format = property;
        if (versionName != null) {
            format = property;
            if (packageName != null) {
                format = packageName + '/' + versionName + element;
            }
        }
        final String legacyAccessToken = propertiesProvider.getLegacyAccessToken();
        final String legacyRefreshToken = propertiesProvider.getLegacyRefreshToken();
        final Long legacyExpiresAt = propertiesProvider.getLegacyExpiresAt();
        final AuthLogger logger = this.logger;
        if (clientId.length() == 0) {
            throw new AuthConfigException("Client id can not be empty!");
        }
        if (clientSecret.length() == 0) {
            throw new AuthConfigException("Client secret can not be empty!");
        }
        if (redirectUrl.length() == 0) {
            throw new AuthConfigException("Redirect url can not be empty!");
        }
        try {
            // The parsed Uri is discarded; the check fails only if parsing throws.
            Uri.parse(redirectUrl);
        }
        catch (Exception ex) {
            throw new AuthConfigException(redirectUrl + " is not a valid url!");
        }
        if (scopes.isEmpty()) {
            throw new AuthConfigException("Scopes can not be empty!");
        }
        if (authorizationUrl.length() == 0) {
            throw new AuthConfigException("Authorization url can not be empty!");
        }
        // The authorization URL must be the base address; a value ending in /oauth/authorize is
        // rejected.
        if (authorizationUrl.endsWith("/oauth/authorize")) {
            throw new AuthConfigException(authorizationUrl + " is not a valid. Please remove /oauth/authorize!");
        }
        try {
            Uri.parse(authorizationUrl);
        }
        catch (Exception ex2) {
            throw new AuthConfigException(authorizationUrl + " is not a valid url!");
        }
        if (newMagicSignInUrl.length() == 0) {
            throw new AuthConfigException("New magic signin url can not be empty!");
        }
        // Legacy values are optional: null passes, but an empty token or an expiry of -1 is
        // rejected.
        if (legacyAccessToken != null && legacyAccessToken.length() == 0) {
            throw new AuthConfigException("Legacy access token is not null and can not be empty!");
        }
        if (legacyRefreshToken != null && legacyRefreshToken.length() == 0) {
            throw new AuthConfigException("Legacy refresh token is not null and can not be empty!");
        }
        if (legacyExpiresAt != null && legacyExpiresAt == -1L) {
            throw new AuthConfigException("Legacy expires is not null and can not be -1L!");
        }
        logger.logAuthMessage("Auth Module", "========================================================");
        logger.logAuthMessage("Auth Module", "== Auth Started with Configuration:");
        logger.logAuthMessage("Auth Module", "== > clientID = " + clientId);
        // The secret is never printed, and the legacy tokens are logged only as whether they are
        // null or empty.
        logger.logAuthMessage("Auth Module", "== > clientSecret = <hidden>");
        logger.logAuthMessage("Auth Module", "== > redirectUrl = " + redirectUrl);
        logger.logAuthMessage("Auth Module", "== > authorizationUrl = " + authorizationUrl);
        logger.logAuthMessage("Auth Module", "== > newMagicSignInUrl = " + newMagicSignInUrl);
        logger.logAuthMessage("Auth Module", "== > userAgent = " + format);
        logger.logAuthMessage("Auth Module", "== > legacyAccessToken.isNullOrEmpty() = " + (legacyAccessToken == null || legacyAccessToken.length() == 0));
        logger.logAuthMessage("Auth Module", "== > legacyRefreshToken.isNullOrEmpty() = " + (legacyRefreshToken == null || legacyRefreshToken.length() == 0));
        logger.logAuthMessage("Auth Module", "== > legacyExpiresAt = " + legacyExpiresAt);
        logger.logAuthMessage("Auth Module", "========================================================");
        // Scopes are joined with single spaces, so ["read", "write"] becomes "read write".
        return new AuthConfig(clientId, clientSecret, redirectUrl, String.join(" ", scopes), authorizationUrl, newMagicSignInUrl, format, legacyAccessToken, legacyRefreshToken, legacyExpiresAt);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to the inferred T is unchecked at runtime, so the original checked exception
        // propagates unchanged. The RuntimeException return type lets callers write it after
        // throw.
        throw (T) thrown;
    }
}

/*
 * Exposes one shared instance, INSTANCE, of this Conscrypt hostname verifier type.
 */
package app.core;

import org.conscrypt.ConscryptHostnameVerifier;

public final class HostnameVerifierHolder implements ConscryptHostnameVerifier {

    public static final HostnameVerifierHolder INSTANCE = new HostnameVerifierHolder();
}

/*
 * Adapts the platform fingerprint callback to a listener reached through the bridge's holder,
 * whose third element is the AuthenticationListener. Errors and successes are forwarded to that
 * listener. Help and failure events instead write into a BiometricState held through a weak
 * reference, and nothing happens once that state has been collected. On success, the platform
 * crypto object is unwrapped into a CryptoWrapper before it is reported.
 */
package app.core;

import android.hardware.fingerprint.FingerprintManager;

import java.lang.ref.Reference;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public final class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {
    public final androidx.biometric.AuthenticationCallbackBridge biometricPrompt;

    public FingerprintAuthCallback(androidx.biometric.AuthenticationCallbackBridge biometricPromptCompat) {
        super();
        biometricPrompt = biometricPromptCompat;
    }

    /**
     * The error code and message pass to the listener unchanged.
     */
    @Override
    public void onAuthenticationError(int i, CharSequence charSequence) {
        ((AuthenticationListener) ((TripleHolder) biometricPrompt.holder).third).onError(i, charSequence);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult authenticationResult) {
        // A null holder, or a holder with no cipher, signature or MAC, still reports success, but
        // with a null crypto object.
        CryptoHolder holder = FingerprintCompat.unwrapCryptoObject(FingerprintCompat.getCryptoObject(authenticationResult));
        androidx.biometric.AuthenticationCallbackBridge biometricPromptCompat = biometricPrompt;

        CryptoWrapper cryptoObject = null;
        if (holder != null) {

            // Only the first non-null primitive is kept, checked in the order cipher, then
            // signature, then MAC.
            Cipher cipher = holder.cipher;
            if (cipher != null)
                cryptoObject = new CryptoWrapper(cipher);
            else {

                Signature signature = holder.signature;
                if (signature != null)
                    cryptoObject = new CryptoWrapper(signature);
                else {

                    Mac mac = holder.mac;
                    if (mac != null)
                        cryptoObject = new CryptoWrapper(mac);
                }
            }
        }
        ((AuthenticationListener) ((TripleHolder) biometricPromptCompat.holder).third).onSucceeded(new AuthenticationOutcome(cryptoObject, 2));
    }

    @Override
    public void onAuthenticationHelp(int i, CharSequence charSequence) {

        // Help and failure handling assume the listener is a WeakTextCallback; any other listener
        // type fails this cast with ClassCastException.
        Reference reference = ((WeakTextCallback) (AuthenticationListener) ((TripleHolder) biometricPrompt.holder).third).targetRef;
        if (reference.get() != null) {

            BiometricState viewState = (BiometricState) reference.get();
            // The help LiveValue is created on first use and then set to the platform's help
            // message.
            if (viewState.helpMessage == null) {
                viewState.helpMessage = new LiveValue();
            }
            BiometricState.updateValue(viewState.helpMessage, charSequence);
        }
    }

    @Override
    public void onAuthenticationFailed() {

        Reference reference = ((WeakTextCallback) (AuthenticationListener) ((TripleHolder) biometricPrompt.holder).third).targetRef;
        // A failed attempt is recorded only while promptShowing is true; otherwise it is ignored.
        if (reference.get() != null && ((BiometricState) reference.get()).promptShowing) {

            BiometricState viewState = (BiometricState) reference.get();
            // The failure LiveValue is created lazily, then set to TRUE for each counted failed
            // attempt.
            if (viewState.failurePending == null) {
                viewState.failurePending = new LiveValue();
            }
            BiometricState.updateValue(viewState.failurePending, Boolean.TRUE);
        }
    }
}

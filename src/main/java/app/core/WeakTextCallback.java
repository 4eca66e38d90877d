/*
 * Authentication callback that forwards results to a view model held only weakly. Errors pass on
 * while the model is alive, awaiting a result and not suppressing errors; successes are posted to
 * the model's lazily created result holder.
 */
package app.core;

import java.lang.ref.WeakReference;

public final class WeakTextCallback extends AuthenticationListener {
    public final WeakReference targetRef;

    public WeakTextCallback(AuthViewModel viewModel) {
        this.targetRef = new WeakReference(viewModel);
    }

    @Override
    public final void onError(int errorCode, CharSequence charSequence) {
        WeakReference weakReference = this.targetRef;
        if (weakReference.get() != null && !((AuthViewModel) weakReference.get()).suppressErrors && ((AuthViewModel) weakReference.get()).awaitingResult) {
            ((AuthViewModel) weakReference.get()).setError(new AuthError(errorCode, charSequence));
        }
    }

    @Override
    public final void onAuthenticationSucceeded(AuthResult result) {
        WeakReference weakReference = this.targetRef;
        if (weakReference.get() != null && ((AuthViewModel) weakReference.get()).awaitingResult) {
            // An unknown type of -1 is resolved from the authenticator flags: when the low 15 bits
            // are zero or ActiveChecks.isDeviceCredential accepts them it stays -1, otherwise it
            // becomes 2; e.g. flags 0x8000 leave the low bits zero and keep -1.
            if (result.authenticationType == -1) {
                int d = ((AuthViewModel) weakReference.get()).getAuthenticatorFlags();
                result = new AuthResult(result.crypto, ((d & 0x7fff) == 0 || ActiveChecks.isDeviceCredential(d)) ? -1 : 2);
            }
            AuthViewModel viewModel = (AuthViewModel) weakReference.get();
            if (viewModel.resultData == null) {
                viewModel.resultData = new ResultLiveData();
            }
            AuthViewModel.postValue(viewModel.resultData, result);
        }
    }
}

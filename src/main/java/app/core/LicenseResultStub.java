/*
 * Binder endpoint registered under the license result listener interface. It forwards each
 * verifyLicense call, with its response code, signed data and signature, to the owning handler's
 * validator.
 */
package app.core;

public final class LicenseResultStub extends BinderStub {
    public final LicenseResultHandler owner;

    public LicenseResultStub(LicenseResultHandler checker) {
        this.owner = checker;
        // Registers this object as the local implementation for that descriptor, so in-process
        // queries for the interface return this instance.
        attachInterface(this, "com.android.vending.licensing.ILicenseResultListener");
    }

    @Override
    public final void verifyLicense(int responseCode, String signedData, String signature) {
        LicenseResultHandler checker = owner;
        LicenseResponseVerifier validator = checker.validator;
        validator.verify(responseCode, signedData, signature);
    }
}

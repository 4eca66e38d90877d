/*
 * Holds six string fields, kept as strings and not parsed, for one device authorization. Two
 * instances are equal when all six fields are equal, and the hash code and the string form are
 * built from the same six fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceAuthorizationData {
    public final String deviceCode;
    public final String verificationUriComplete;
    public final String expiresIn;
    public final String interval;
    public final String userCode;
    public final String verificationUri;

    /**
     * None of the six arguments may be null, because each checkNotNullParameter call throws first,
     * so later code can read every field without a null check.
     */
    public DeviceAuthorizationData(String deviceCode, String verificationUriComplete, String expiresIn, String interval, String userCode, String verificationUri) {
        Intrinsics.checkNotNullParameter(deviceCode, "deviceCode");
        Intrinsics.checkNotNullParameter(verificationUriComplete, "verificationUriComplete");
        Intrinsics.checkNotNullParameter(expiresIn, "expiresIn");
        Intrinsics.checkNotNullParameter(interval, "interval");
        Intrinsics.checkNotNullParameter(userCode, "userCode");
        Intrinsics.checkNotNullParameter(verificationUri, "verificationUri");
        this.deviceCode = deviceCode;
        this.verificationUriComplete = verificationUriComplete;
        this.expiresIn = expiresIn;
        this.interval = interval;
        this.userCode = userCode;
        this.verificationUri = verificationUri;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceAuthorizationData)) {
            return false;
        }
        DeviceAuthorizationData deviceAuthorizationData = (DeviceAuthorizationData) obj;
        // Compares fields in declaration order with Intrinsics.areEqual, and stops at the first
        // mismatch.
        return Intrinsics.areEqual(this.deviceCode, deviceAuthorizationData.deviceCode) && Intrinsics.areEqual(this.verificationUriComplete, deviceAuthorizationData.verificationUriComplete) && Intrinsics.areEqual(this.expiresIn, deviceAuthorizationData.expiresIn) && Intrinsics.areEqual(this.interval, deviceAuthorizationData.interval) && Intrinsics.areEqual(this.userCode, deviceAuthorizationData.userCode) && Intrinsics.areEqual(this.verificationUri, deviceAuthorizationData.verificationUri);
    }

    public final int hashCode() {
        // Gives the same value as folding all six hashes with 31 in declaration order: the first
        // five are folded as ((((a*31+b)*31+c)*31+d)*31+e), the result is multiplied by 31 again,
        // and verificationUri's hash is added last, so the value agrees with equals.
        return this.verificationUri.hashCode() + ((((this.deviceCode.hashCode() * 31 + this.verificationUriComplete.hashCode()) * 31 + this.expiresIn.hashCode()) * 31 + this.interval.hashCode()) * 31 + this.userCode.hashCode()) * 31;
    }

    public final String toString() {
        // The label printed before the parenthesis is the literal text shown, not the class name.
        return "DeviceAuthorizationDataModel(deviceCode=" + this.deviceCode + ", verificationUriComplete=" + this.verificationUriComplete + ", expiresIn=" + this.expiresIn + ", interval=" + this.interval + ", userCode=" + this.userCode + ", verificationUri=" + this.verificationUri + ")";
    }
}

/*
 * Holds five required strings as an immutable value whose equality, hash and text form each cover
 * every field in the same order.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class IdTokenPayload {
    public final String givenName;
    public final String name;
    public final String primaryEmail;
    public final String profilePhotoUrl;
    public final String specialty;

    public IdTokenPayload(String givenName, String name, String primaryEmail, String profilePhotoUrl, String specialty) {
        // Every argument is checked before any field is assigned, so a null argument throws and no
        // partly filled object is created.
        Intrinsics.checkNotNullParameter(givenName, "givenName");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(primaryEmail, "primaryEmail");
        Intrinsics.checkNotNullParameter(profilePhotoUrl, "profilePhotoUrl");
        Intrinsics.checkNotNullParameter(specialty, "specialty");
        this.givenName = givenName;
        this.name = name;
        this.primaryEmail = primaryEmail;
        this.profilePhotoUrl = profilePhotoUrl;
        this.specialty = specialty;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null obj also fails this instanceof test, so equals(null) returns false.
        if (!(obj instanceof IdTokenPayload)) {
            return false;
        }
        IdTokenPayload idTokenPayload = (IdTokenPayload) obj;
        // Fields are compared in declaration order, and evaluation stops at the first unequal
        // pair.
        return Intrinsics.areEqual(this.givenName, idTokenPayload.givenName) && Intrinsics.areEqual(this.name, idTokenPayload.name) && Intrinsics.areEqual(this.primaryEmail, idTokenPayload.primaryEmail) && Intrinsics.areEqual(this.profilePhotoUrl, idTokenPayload.profilePhotoUrl) && Intrinsics.areEqual(this.specialty, idTokenPayload.specialty);
    }

    @Override
    public final int hashCode() {
        // Gives the usual 31-multiplier hash, ((((g*31+n)*31+e)*31+p)*31)+s, with specialty added
        // last. No null checks are needed because the constructor rejects nulls, and objects equal
        // under equals get the same hash.
        return this.specialty.hashCode() + (((this.givenName.hashCode() * 31 + this.name.hashCode()) * 31 + this.primaryEmail.hashCode()) * 31 + this.profilePhotoUrl.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // The printed label is DecodedJwtPayloadDataModel, not the class name, so text searches in
        // logs must use that label.
        return new StringBuilder("DecodedJwtPayloadDataModel(givenName=").append(this.givenName).append(", name=").append(this.name)
                .append(", primaryEmail=").append(this.primaryEmail).append(", profilePhotoUrl=").append(this.profilePhotoUrl).append(", specialty=").append(this.specialty)
                .append(")").toString();
    }
}

package com.singular.sdk.internal;

/** Local stand-in for Singular's internal Constants: the one value the project reads (user agent). */
public final class Constants {
    public static final String b = "Singular/Android-stand-in";

    private Constants() {
    }
}

/*
 * Holds ALPHABET, the UTF-8 bytes of the standard Base64 alphabet (A–Z, a–z, 0–9, then '+' and
 * '/'), computed once when the class loads.
 */
package app.core;

public abstract class Base64Constants {
    public static final byte[] ALPHABET;

    static {
        Base64Config base64Config = Base64Config.DEFAULT;
        ALPHABET = ByteStrings.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        ByteStrings.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}

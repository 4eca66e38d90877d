/*
 * Holds a key and a value in final fields set once at construction.
 */
package app.core;

public final class KeyValuePair {
    public final PairValue value;
    public final HttpRequestCredentials key;

    public KeyValuePair(HttpRequestCredentials key, PairValue value) {

        this.key = key;
        this.value = value;
    }
}

/*
 * Extends ParamsMap with chainable puts and a setter for the "referrer" key. Every put takes the
 * value first and the key second.
 */
package app.core;

import java.util.Map;

public final class ReferrerMap extends ParamsMap {
    public ReferrerMap(Map<String, Object> map) {
        super(map);
    }

    @Override
    public final ParamsMap put(Object value, String key) {
        super.put(value, key);
        return this;
    }

    public final void setReferrer(String str) {
        super.put(str, "referrer");
    }

    public final void add(Object value, String key) {
        super.put(value, key);
    }

    public ReferrerMap() {}
}

/*
 * Moshi adapter that can be handed out before its real adapter exists; reading and writing go to
 * delegate once it has been assigned. The type, name and value given at construction are only
 * stored here.
 */
package app.core;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonReader;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Forwards to a delegate adapter that is assigned after construction.
 */
public final class DeferredJsonAdapter extends JsonAdapter {
    public final Type type;

    public final String name;

    public final Object value;

    /**
     * Null until assigned from outside; while it is null, fromJson and toJson throw
     * IllegalStateException and toString falls back to the default object text.
     */
    public JsonAdapter delegate;

    public DeferredJsonAdapter(Type type, String name, Object value) {
        this.type = type;
        this.name = name;
        this.value = value;
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        if (delegate == null) throw new IllegalStateException("JsonAdapter isn't ready");
        return delegate.fromJson(jsonReader);
    }

    @Override public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        if (delegate == null) throw new IllegalStateException("JsonAdapter isn't ready");
        delegate.toJson(jsonWriter, value);
    }

    @Override public final String toString() {
        return delegate != null ? delegate.toString() : super.toString();
    }

}

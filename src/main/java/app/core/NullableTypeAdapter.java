/*
 * Wraps a field's type adapter with two switches. When skipNullRead is set, read skips the JSON
 * value and returns null, and when nullWriteSafe is set, write emits a JSON null whatever the
 * object. Otherwise both methods get a delegate adapter from gson for the field and its FieldType,
 * cache it, and forward the call.
 */
package app.core;

import java.io.IOException;

public final class NullableTypeAdapter extends TypeAdapter {
    public final boolean nullWriteSafe;
    public final boolean skipNullRead;
    public final Configuration2 gson;
    public final ModifierPolicy field;
    public final FieldType fieldType;
    /**
     * Stays null until a read or write first needs it, after which both methods reuse the same
     * cached adapter.
     */
    public TypeAdapter delegate;

    public NullableTypeAdapter(ModifierPolicy field, boolean skipNullRead, boolean nullWriteSafe, Configuration2 gson, FieldType fieldType) {
        this.field = field;
        this.skipNullRead = skipNullRead;
        this.nullWriteSafe = nullWriteSafe;
        this.gson = gson;
        this.fieldType = fieldType;
    }

    @Override // app.core.TypeAdapter
    public final Object read(JsonReader3 jsonReader3) {
        if (this.skipNullRead) {
            jsonReader3.skipValue();
            return null;
        }
        TypeAdapter adapter = this.delegate;
        if (adapter == null) {
            adapter = this.gson.getDelegateAdapter(this.field, this.fieldType);
            this.delegate = adapter;
        }
        return adapter.read(jsonReader3);
    }

    @Override // app.core.TypeAdapter
    public final void write(JsonWriter2 jsonWriter2, Object obj) throws IOException {
        if (this.nullWriteSafe) {
            jsonWriter2.nullValue();
            return;
        }
        TypeAdapter adapter = this.delegate;
        if (adapter == null) {
            adapter = this.gson.getDelegateAdapter(this.field, this.fieldType);
            this.delegate = adapter;
        }
        adapter.write(jsonWriter2, obj);
    }
}

/*
 * A Retrofit request converter that serializes a value to JSON with the given adapter and wraps
 * the bytes as a request body marked as UTF-8 JSON.
 */
package app.core;

import java.util.regex.Pattern;

import retrofit2.Converter;

public final class JsonRequestBodyConverter implements Converter {
    public static final ContentMediaType JSON_MEDIA_TYPE;
    public final JsonAdapter jsonAdapter;

    public JsonRequestBodyConverter(JsonAdapter jsonAdapter) {
        this.jsonAdapter = jsonAdapter;
    }

    static {
        Pattern pattern = ContentMediaType.typePattern;
        // Parsed once when the class loads and shared by every body this converter creates.
        JSON_MEDIA_TYPE = MediaTypeParser.parse("application/json; charset=UTF-8");
    }

    @Override
    public Object convert(Object obj) {
        OkioBuffer buffer = new OkioBuffer();
        BufferJsonWriter jsonWriter = new BufferJsonWriter(buffer);
        this.jsonAdapter.toJson(jsonWriter, obj);
        // Reads all bytes the adapter wrote, buffer.size of them, into immutable bytes that become
        // the body content.
        ImmutableBytes content = buffer.readByteString(buffer.size);
        NullChecks.checkNotNullArgument(content, "content");
        return new BytesRequestBody(JSON_MEDIA_TYPE, content);
    }
}

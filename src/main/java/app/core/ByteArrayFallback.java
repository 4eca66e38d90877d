/*
 * A DslJson fallback that writes one fixed quoted JSON string in place of any object it cannot
 * serialize, and throws on every attempt to read one back.
 */
package app.core;

import com.bugsnag.android.repackaged.dslplatform.json.DslJson$Fallback;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;

public final class ByteArrayFallback implements DslJson$Fallback {
    /**
     * The UTF-8 bytes of a JSON string literal, encoded once in the constructor and reused on each
     * write.
     */
    public final byte[] OBJECT_BYTES;

    @Override
    public void serialize(Object obj, OutputStream outputStream) throws IOException {
        NullChecks.checkParameterNotNull(outputStream, "stream");
        // The object itself is ignored, so every value serializes to exactly these bytes.
        outputStream.write(this.OBJECT_BYTES);
    }

    public ByteArrayFallback() {
        byte[] bytes = "\"[OBJECT]\"".getBytes(Charsets.UTF_8);
        NullChecks.checkValueNotNull(bytes, "(this as java.lang.String).getBytes(charset)");
        this.OBJECT_BYTES = bytes;
    }

    @Override
    public Object deserialize(Object obj, Type type, InputStream inputStream) {
        NullChecks.checkParameterNotNull(type, "manifest");
        NullChecks.checkParameterNotNull(inputStream, "stream");
        // Arguments are checked first, so a null type or stream fails on its parameter name before
        // the unsupported-operation error.
        throw new UnsupportedOperationException();
    }

    @Override
    public Object deserialize(Object obj, Type type, byte[] body, int i) {
        NullChecks.checkParameterNotNull(type, "manifest");
        NullChecks.checkParameterNotNull(body, "body");
        throw new UnsupportedOperationException();
    }
}

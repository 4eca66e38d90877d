/*
 * JSON adapter that reads and writes through optional reflective adapter-method bindings, using a
 * delegate adapter for any direction with no binding. A binding not marked nullable never sees a
 * JSON null or a null object, because the adapter consumes or writes those nulls itself. Failures
 * inside a bound method arrive as InvocationTargetException. IOException causes are rethrown
 * unchanged; other causes are wrapped in InvalidStateException with the reader or writer path
 * appended. Every throwable is then rethrown through sneakyThrow, since the override signatures
 * declare no checked exceptions.
 */
package app.core;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.util.Set;

public final class SafeJsonAdapter extends JsonAdapter {
    public final Set annotations;
    public final JsonAdapter delegate;
    public final AdapterMethodBinding fromJsonBinding;
    public final Moshi moshi;
    public final AdapterMethodBinding toJsonBinding;
    public final Type type;

    /**
     * Argument order differs from the field order: toJson binding, delegate, moshi, fromJson
     * binding, annotations, type.
     */
    public SafeJsonAdapter(
        AdapterMethodBinding toJsonBinding,
        JsonAdapter delegate,
        Moshi moshi,
        AdapterMethodBinding fromJsonBinding,
        Set annotations,
        Type type
    ) {
        this.toJsonBinding = toJsonBinding;
        this.delegate = delegate;
        this.moshi = moshi;
        this.fromJsonBinding = fromJsonBinding;
        this.annotations = annotations;
        this.type = type;
    }

    @Override
    public final Object fromJson(JsonReader2 reader) {
        try {
            // Each direction is decided on its own, so a null fromJsonBinding sends reading to the
            // delegate even when a toJson binding exists.
            if (this.fromJsonBinding == null) {
                return this.delegate.fromJson(reader);
            } else if (this.fromJsonBinding.nullable || reader.peek() != ReaderToken.NULL) {
                try {
                    return this.fromJsonBinding.fromJson(reader);
                } catch (InvocationTargetException localInvocationTargetException) {
                    Throwable cause = localInvocationTargetException.getCause();
                    if (cause instanceof IOException) {
                        // Unwrapped so callers see the original I/O failure, not the reflective
                        // wrapper.
                        throw (IOException) cause;
                    } else {
                        // The message is the cause's text, then " at " and the reader's current
                        // path.
                        throw new InvalidStateException(
                                cause + " at " + reader.getPath(),
                                cause
                        );
                    }
                }
            } else {
                reader.nextNull();
                return null;
            }
        } catch (Throwable thrown) {
            // The InvalidStateException thrown above also ends up here and is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter3 writer, Object object) {
        try {
            if (this.toJsonBinding == null) {
                this.delegate.toJson(writer, object);
            } else if (this.toJsonBinding.nullable || object != null) {
                try {
                    // The bound method receives the moshi instance along with the writer and the
                    // value.
                    this.toJsonBinding.toJson(this.moshi, writer, object);
                } catch (InvocationTargetException localInvocationTargetException) {
                    Throwable cause = localInvocationTargetException.getCause();
                    if (cause instanceof IOException) {
                        throw (IOException) cause;
                    } else {
                        throw new InvalidStateException(
                                cause + " at " + writer.getPath(),
                                cause
                        );
                    }
                }
            } else {
                writer.nullValue();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        // Built from the toString of the annotations set and of the type.
        return "JsonAdapter" + annotations + "(" + type + ")";
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Returns RuntimeException only so callers can write throw sneakyThrow(...). The cast to T
        // is erased, so nothing checks it at run time, and the method never returns normally.
        throw (T) thrown;
    }
}

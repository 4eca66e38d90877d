/*
 * Exposes an HTTP response's body through the ErrorBody contract. The content length and media
 * type are parsed on each call from header strings given to the constructor. The body stream is
 * built once, from the response's second body part.
 */
package app.core;

import java.util.regex.Pattern;

import okio.BufferedSource;
import okio.Source;

public final class HttpResponseBody extends ErrorBody {
    public final BufferedSourceHolder bodySource;
    public final String contentLengthHeader;
    public final String contentTypeHeader;
    public final HttpResponse response;

    public HttpResponseBody(HttpResponse httpResponse, String contentTypeHeader, String contentLengthHeader) {
        this.response = httpResponse;
        this.contentTypeHeader = contentTypeHeader;
        this.contentLengthHeader = contentLengthHeader;
        // The source is wrapped once here, so every source() call returns the same buffered
        // object; element 1 of bodyParts must be a Source or the cast throws.
        this.bodySource = ChangedFlags.create(new SourceWrapper((Source) httpResponse.bodyParts.get(1), this));
    }

    @Override // app.core.ErrorBody
    public final long contentLength() {
        String header = this.contentLengthHeader;
        // Stays -1 when the header is absent or not a valid long: "512" gives 512, while "abc" or
        // null gives -1.
        long length = -1;
        if (header != null) {
            byte[] emptyBytes = ByteArrays.EMPTY_BYTES;
            try {
                length = Long.parseLong(header);
            } catch (NumberFormatException ignored) {
            }
        }
        return length;
    }

    @Override // app.core.ErrorBody
    public final MediaType contentType() {
        String header = this.contentTypeHeader;
        if (header != null) {
            Pattern pattern = MediaType.TYPE_PATTERN;
            try {
                // A header the parser rejects with IllegalArgumentException falls through to null,
                // the same result as a missing header.
                return InsetsConsumer.parse(header);
            } catch (IllegalArgumentException ignored) {
            }
        }
        return null;
    }

    @Override // app.core.ErrorBody
    public final BufferedSource source() {
        return this.bodySource;
    }
}

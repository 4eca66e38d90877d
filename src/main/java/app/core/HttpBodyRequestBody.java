/*
 * Wraps an Apollo HttpBody as a request body, passing length, content type and writing straight
 * through to it.
 */
package app.core;

import com.apollographql.apollo3.api.http.HttpBody;

import okio.BufferedSink;

public final class HttpBodyRequestBody extends BaseRequestBody {
    public final HttpBody httpBody;

    public HttpBodyRequestBody(HttpBody httpBody) {
        this.httpBody = httpBody;
    }

    @Override
    public final long contentLength() {
        return this.httpBody.getContentLength();
    }

    @Override
    public final ContentMediaType contentType() {
        return MediaTypeParsing.parseOrNull(this.httpBody.getContentType());
    }

    @Override
    public final boolean isOneShot() {
        // Reports one-shot only for OneShotHttpBody, so any other body type is reported as
        // writable more than once.
        return this.httpBody instanceof OneShotHttpBody;
    }

    @Override
    public final void writeTo(BufferedSink sink) {
        this.httpBody.writeTo(sink);
    }
}

/*
 * Implements the schema library's URI translator by passing each URI to the interface's static
 * helper and returning that result.
 */
package app.core;

import com.networknt.schema.uri.URITranslator;

import java.net.URI;

public final class DefaultUriTranslator implements URITranslator {
    @Override // com.networknt.schema.uri.URITranslator
    public final URI translate(URI uri) {
        URI translated;
        translated = URITranslator.b(uri);
        return translated;
    }
}

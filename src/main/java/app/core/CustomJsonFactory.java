/*
 * Creates token readers and writers over streams, readers, strings and char arrays, using feature
 * masks fixed at construction. Where a method builds its own BufferContext, the input or output is
 * first wrapped by the base-class decorators. Every method passes the inherited flag set together
 * with this class's own mask to FormatParser or FormatGenerator. Input streams are turned into
 * character readers first, so all parsing goes through the reader-based parser.
 */
package app.core;

import java.io.CharArrayReader;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;

public final class CustomJsonFactory
extends FormatFactoryBase {
    /**
     * Both defaults are computed once in the static block and copied into each new instance.
     */
    public static final int DEFAULT_PARSER_FEATURES;
    public static final int DEFAULT_GENERATOR_FEATURES;

    public final int generatorFeatures;
    public final int parserFeatures;
    /**
     * Escape settings handed to every generator; the constructor sets the shared EmptyScopeHolder
     * instance.
     */
    public final EmptyScopeHolder characterEscapes;
    // Default feature masks: the bits of every feature that is enabled by default.
    static {
        int parserFlags = 0;
        // For example, features with masks 1, 2 and 4 where only the first and third are on by
        // default give 1 | 4 = 5.
        for (ReadFeature feature : ReadFeature.values()) {
            if (feature.enabledByDefault) {
                parserFlags |= feature.mask;
            }
        }
        DEFAULT_PARSER_FEATURES = parserFlags;
        int generatorFlags = 0;
        for (WriteFeature feature : WriteFeature.values()) {
            if (feature.enabledByDefault) {
                generatorFlags |= feature.mask;
            }
        }
        DEFAULT_GENERATOR_FEATURES = generatorFlags;
    }
    public CustomJsonFactory() {
        super(null);
        this.generatorFeatures = DEFAULT_GENERATOR_FEATURES;
        this.parserFeatures = DEFAULT_PARSER_FEATURES;
        EmptyScopeHolder constant2 = EmptyScopeHolder.INSTANCE;
        this.characterEscapes = constant2;
    }

    @Override
    public TokenWriter createGenerator(Writer writer) {
        int feature;
        // The context is built for this writer, with the boolean false, before decoration, so the
        // decorator sees the same context the generator gets.
        BufferContext yw24 = this.createContext(this.contentReference(writer), false);
        Writer writer2 = this.decorateWriter(writer, yw24);
        final int n = this.generatorFeatures;
        // The inherited generator flags go in before this class's own mask; keep that order of the
        // two ints.
        feature = this.generatorFeatureFlags;
        FormatGenerator generator = new FormatGenerator(yw24, feature, n, this.characterEscapes, writer2);
        return generator;
    }

    @Override
    public TokenWriter createGenerator(Writer writer, BufferContext iOContext) {
        // With a caller-supplied context no decoration is applied, and the writer is used as
        // given.
        FormatGenerator generator = new FormatGenerator(iOContext, generatorFeatureFlags, generatorFeatures, this.characterEscapes, writer);
        return generator;
    }

    @Override
    public TokenReader createParser(InputStream inputStream) {
        BufferContext iOContext = this.createContext(this.contentReference(inputStream), false);
        // Stream input is decorated first and then routed through createParserFromStream, which
        // wraps the bytes in a character reader.
        return this.createParserFromStream(this.decorateInput(inputStream, iOContext), iOContext);
    }

    @Override
    public TokenReader createParser(Reader reader) {
        final BufferContext iOContext = this.createContext(this.contentReference(reader), false);
        Reader inputDecorator = this.decorateReader(reader, iOContext);
        final int read = parserFeatureFlags;
        final int parserFeatures = this.parserFeatures;
        final DataCodec allJsonParsers = this.codec;
        final FormatParser _jsonParser = new FormatParser(iOContext, read, parserFeatures, allJsonParsers, inputDecorator);
        return _jsonParser;
    }

    @Override
    public TokenReader createParser(Reader reader, BufferContext iOContext) {
        FormatParser parser;
        parser = new FormatParser(iOContext, parserFeatureFlags, this.parserFeatures, this.codec, reader);
        return parser;
    }

    @Override
    public TokenReader createParser(String string) {
        // Strings are read through a StringReader so they share the reader path, including
        // decoration.
        final StringReader stringReader = new StringReader(string);
        final BufferContext iOContext = this.createContext(this.contentReference(stringReader), false);
        Reader inputDecorator = this.decorateReader(stringReader, iOContext);
        final int read = parserFeatureFlags;
        final int parserFeatures = this.parserFeatures;
        final DataCodec allJsonParsers = this.codec;
        final FormatParser parser = new FormatParser(iOContext, read, parserFeatures, allJsonParsers, inputDecorator);
        return parser;
    }

    @Override
    public TokenReader createParser(char[] charArray, int offset, int length, BufferContext ctxt, boolean take) {
        // Only the given slice of the array is read; the take flag is not consulted and no
        // decorator is applied.
        return new FormatParser(ctxt, parserFeatureFlags, parserFeatures, codec, new CharArrayReader(charArray, offset, length));
    }

    @Override
    public boolean canUseCharArrays() {
        return false;
    }

    @Override
    public SemanticVersion version() {
        return LibraryVersion.CURRENT;
    }

    @Override
    public final FormatParser createParserFromStream(final InputStream inputStream, BufferContext ctxt) {
        StreamTextReader inputDecorator;
        boolean useNonBlockingInput;

        // The flag passed to StreamTextReader is true when the context manages the resource or
        // when AUTO_CLOSE_SOURCE is enabled; either one suffices.
        useNonBlockingInput = ctxt.resourceManaged || isEnabled(ParserFeature.AUTO_CLOSE_SOURCE);
        inputDecorator = new StreamTextReader(inputStream, useNonBlockingInput);
        FormatParser var3 = new FormatParser(ctxt, parserFeatureFlags, this.parserFeatures, this.codec, inputDecorator);
        return var3;
    }
}

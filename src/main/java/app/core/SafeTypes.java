/*
 * Fills a static set, once, when SafeTypes is initialized, with the names that Class.getName
 * returns for a fixed list of classes. After that, membership can be tested with a plain name
 * string.
 */
package app.core;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Currency;
import java.util.HashSet;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

/** Holds the class names of simple JDK value types. */
public abstract class SafeTypes {

    /**
     * Mutable and public; since it is a set, adding a name twice keeps one entry.
     */
    public static final HashSet<String> safeTypeNames = new HashSet<String>();

    static {
        for (Class<?> cls : new Class<?>[] {
                UUID.class, AtomicBoolean.class, AtomicInteger.class, AtomicLong.class,
                StackTraceElement.class, ByteBuffer.class, Void.class
        }) {
            safeTypeNames.add(cls.getName());
        }

        int marker = StringValueTypes.MARKER;
        // This second group also holds GeneratorContext, a project class, so the set is not
        // limited to JDK types; both loops add to the same set.
        for (Class<?> cls : new Class<?>[] {
                File.class, URL.class, URI.class, Class.class,
                GeneratorContext.class, Currency.class,
                Pattern.class, Locale.class,
                Charset.class, TimeZone.class,
                InetAddress.class, InetSocketAddress.class,
                StringBuilder.class, StringBuffer.class
        }) {
            safeTypeNames.add(cls.getName());
        }
    }
}

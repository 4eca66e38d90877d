/*
 * Builds a fixed table of type adapters and factories for JDK types once, at class load, each
 * backed by its own numbered BuiltinTypeAdapter. Types are bound singly through newFactory, or as
 * a primitive/boxed pair through newFactoryForTypePair. A few are bound directly through y87 or
 * TypeAdapterFactoryPair with 1 as the last argument.
 */
package app.core;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Currency;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

import app.core.y87;

public abstract class TypeAdapterFactories {
    public static final y87 classAdapter;
    public static final y87 bitSetAdapter;
    public static final BuiltinTypeAdapter numberAdapterA;
    public static final TypeAdapterFactoryPair booleanFactory;
    public static final TypeAdapterFactoryPair byteFactory;
    public static final TypeAdapterFactoryPair shortFactory;
    public static final TypeAdapterFactoryPair integerFactory;
    public static final y87 atomicIntegerFactory;
    public static final y87 atomicBooleanFactory;
    public static final y87 atomicIntegerArrayFactory;
    public static final BuiltinTypeAdapter atomicLongAdapter;
    public static final TypeAdapterFactoryPair characterFactory;
    public static final BuiltinTypeAdapter bigDecimalAdapter;
    public static final BuiltinTypeAdapter bigIntegerAdapter;
    public static final BuiltinTypeAdapter lazyAdapter;
    public static final y87 stringAdapter;
    public static final y87 stringBuilderAdapter;
    public static final y87 stringBufferAdapter;
    public static final y87 urlAdapter;
    public static final y87 uriAdapter;
    public static final y87 inetAddressAdapter;
    public static final y87 uuidAdapter;
    public static final y87 currencyAdapter;
    public static final TypeAdapterFactoryPair calendarAdapter;
    public static final y87 localeAdapter;
    public static final BuiltinTypeAdapter jsonElementAdapter;
    public static final y87 jsonElementFactory;
    public static final JsonAdapterBuilder jsonAdapterFactory;

    static {
        // Only Class, BitSet, the three atomic types and Currency wrap their adapter with
        // nullSafe() before binding; the rest bind the adapter exactly as created.
        classAdapter = newFactory(Class.class, new BuiltinTypeAdapter(11).nullSafe());
        bitSetAdapter = newFactory(BitSet.class, new BuiltinTypeAdapter(21).nullSafe());
        // numberAdapterA, atomicLongAdapter, bigDecimalAdapter, bigIntegerAdapter and lazyAdapter
        // stay bare adapters with no type binding here. jsonElementAdapter is also kept bare, but
        // it additionally backs jsonElementFactory.
        numberAdapterA = new BuiltinTypeAdapter(23);
        // The primitive and boxed classes share one adapter instance per pair; for example,
        // Boolean.TYPE and Boolean.class both resolve to adapter 22.
        booleanFactory = newFactoryForTypePair(Boolean.TYPE, Boolean.class, new BuiltinTypeAdapter(22));
        byteFactory = newFactoryForTypePair(Byte.TYPE, Byte.class, new BuiltinTypeAdapter(24));
        shortFactory = newFactoryForTypePair(Short.TYPE, Short.class, new BuiltinTypeAdapter(25));
        integerFactory = newFactoryForTypePair(Integer.TYPE, Integer.class, new BuiltinTypeAdapter(26));
        atomicIntegerFactory = newFactory(AtomicInteger.class, new BuiltinTypeAdapter(27).nullSafe());
        atomicBooleanFactory = newFactory(AtomicBoolean.class, new BuiltinTypeAdapter(28).nullSafe());
        atomicIntegerArrayFactory = newFactory(AtomicIntegerArray.class, new BuiltinTypeAdapter(1).nullSafe());
        atomicLongAdapter = new BuiltinTypeAdapter(2);
        characterFactory = newFactoryForTypePair(Character.TYPE, Character.class, new BuiltinTypeAdapter(5));
        BuiltinTypeAdapter stringSource = new BuiltinTypeAdapter(6);
        bigDecimalAdapter = new BuiltinTypeAdapter(7);
        bigIntegerAdapter = new BuiltinTypeAdapter(8);
        lazyAdapter = new BuiltinTypeAdapter(9);
        stringAdapter = newFactory(String.class, stringSource);
        stringBuilderAdapter = newFactory(StringBuilder.class, new BuiltinTypeAdapter(10));
        stringBufferAdapter = newFactory(StringBuffer.class, new BuiltinTypeAdapter(12));
        urlAdapter = newFactory(URL.class, new BuiltinTypeAdapter(13));
        uriAdapter = newFactory(URI.class, new BuiltinTypeAdapter(14));
        // InetAddress and JsonTreeElement go through y87 with 1 instead of newFactory's 0.
        // Calendar is paired with GregorianCalendar through TypeAdapterFactoryPair with 1, not as
        // a primitive/boxed pair.
        inetAddressAdapter = new y87(InetAddress.class, new BuiltinTypeAdapter(15), 1);
        uuidAdapter = newFactory(UUID.class, new BuiltinTypeAdapter(16));
        currencyAdapter = newFactory(Currency.class, new BuiltinTypeAdapter(17).nullSafe());
        calendarAdapter = new TypeAdapterFactoryPair(Calendar.class, GregorianCalendar.class, new BuiltinTypeAdapter(18), 1);
        localeAdapter = newFactory(Locale.class, new BuiltinTypeAdapter(19));
        jsonElementAdapter = new BuiltinTypeAdapter(20);
        jsonElementFactory = new y87(JsonTreeElement.class, jsonElementAdapter, 1);
        // jsonAdapterFactory is built from the int 2 alone, not from any adapter in this table.
        jsonAdapterFactory = new JsonAdapterBuilder(2);
    }

    /**
     * Binds exactly one class to the adapter, passing 0 as y87's third argument.
     */
    public static y87 newFactory(Class type, TypeAdapter adapter) {
        return new y87(type, adapter, 0);
    }

    /**
     * Pairs a primitive class with its boxed class under one adapter, passing 0 as the last
     * argument, where the Calendar entry uses 1.
     */
    public static TypeAdapterFactoryPair newFactoryForTypePair(Class unboxed, Class boxed, TypeAdapter adapter) {
        return new TypeAdapterFactoryPair(unboxed, boxed, adapter, 0);
    }
}

/*
 * Bundles unrelated helpers in one class. An instance satisfies the clock, thread-monitoring,
 * logger-factory, MDC and YAML tag-inspection interfaces with inert behaviour: time comes from
 * System.currentTimeMillis, loggers are NopLogger.INSTANCE, MDC writes are dropped and reads
 * return null, thread CPU time is unsupported and no global tag is allowed. The static methods
 * stand apart: a filter for entries not named .class, a from/to index check, a builder for a
 * function class's invoke descriptor, and an accessor for a shared empty qualifier. Instances hold
 * no state, so both constructors behave the same.
 */
package app.core;

import androidx.work.Clock;

import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;

import org.junit.internal.management.ThreadMXBean;
import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;
import org.slf4j.spi.MDCAdapter;
import org.yaml.snakeyaml.inspector.TagInspector;

public final class NoOpSystemBridge implements Clock, ThreadMXBean, ILoggerFactory, MDCAdapter, TagInspector {
    /**
     * The string argument is ignored.
     */
    public NoOpSystemBridge(final String s) {
    }

    /**
     * Returns true when the entry name does not end with ".class", checked through
     * endsWithIgnoreCase with its flag set to true.
     */
    public static final boolean isNonClassEntry(final PreferencesConstants preferencesConstants) {
        final PreferencesConstants preferencesConstants2 = ResourceEntries.ROOT;
        return !StringExtensions.endsWithIgnoreCase(preferencesConstants.getName(), ".class", true);
    }

    /**
     * n is fromIndex, n2 toIndex and n3 size. The bounds test runs first, so (2, 5, 4) throws
     * IndexOutOfBoundsException even though it is also ordered correctly, while (3, 1, 4) passes
     * it and throws IllegalArgumentException. Equal indices such as (2, 2, 4) are accepted.
     */
    public static void checkFromToIndex(final int n, final int n2, final int n3) {
        if (n < 0 || n2 > n3) {
            final StringBuilder message = MessageTexts.concat("fromIndex: ", n, ", toIndex: ", n2, ", size: ");
            message.append(n3);
            throw new IndexOutOfBoundsException(message.toString());
        }
        if (n <= n2) {
            return;
        }
        throw new IllegalArgumentException(DefinitionRegistrar.concat("fromIndex: ", n, " > toIndex: ", n2));
    }

    /**
     * Builds an abstract invoke descriptor for functionClass. Its dispatch receiver is the class's
     * this-receiver, it has one value parameter for each leading in-variant type parameter, its
     * return type is the last type parameter, and it is marked stable.
     */
    public static InvokeMethodDescriptor createFunctionClassDescriptor(final FunctionClass functionClass, final boolean b) {
        RuntimeChecks.checkNotNullParameter(functionClass, "functionClass");
        final InvokeMethodDescriptor functionClassDescriptor = new InvokeMethodDescriptor(functionClass, null, CallableMemberKind.DECLARATION, b);
        final ReceiverParameterDescriptor thisAsReceiverParameter = functionClass.getThisAsReceiverParameter();
        final EmptyCollections empty = EmptyCollections.INSTANCE;
        final ArrayList list = new ArrayList();
        // Stops at the first type parameter whose variance is not IN, so any IN parameter after it
        // is skipped; <P1 in, P2 in, R out> yields [P1, P2].
        final Iterator iterator = functionClass.typeParameters.iterator();
        // collects the leading type parameters that have "in" variance
        while (iterator.hasNext()) {
            final TypeParameterDescriptor typeParameterDescriptor = (TypeParameterDescriptor) iterator.next();
            if (typeParameterDescriptor.getVariance() != VarianceKind.IN_VARIANCE) {
                break;
            }
            list.add(typeParameterDescriptor);
        }
        // Pairs each collected parameter with its position, which becomes the value parameter's
        // index.
        final IndexedIterable indexed = ClassSetUtils.withIndex(list);
        final int collectionSizeOrDefault = CollectionHelpers.collectionSizeOrDefault(indexed, 10);
        final ArrayList list2 = new ArrayList(collectionSizeOrDefault);
        final Iterator iterator2 = indexed.iterator();
        while (iterator2.hasNext()) {
            final IndexedItem indexedValue = (IndexedItem) iterator2.next();
            final int index = indexedValue.index;
            final TypeParameterDescriptor value = (TypeParameterDescriptor) indexedValue.value;
            final String b2 = value.getName().asString();
            RuntimeChecks.checkNotNullExpressionValue(b2, "typeParameter.name.asString()");
            // T becomes "instance" and E becomes "receiver"; any other name is lowercased with
            // Locale.ROOT, so P1 becomes p1 whatever the default locale is.
            final boolean areEqual = RuntimeChecks.areEqual(b2, "T");
            String lowerCase;
            if (areEqual) {
                lowerCase = "instance";
            }
            else if (RuntimeChecks.areEqual(b2, "E")) {
                lowerCase = "receiver";
            }
            else {
                lowerCase = b2.toLowerCase(Locale.ROOT);
                RuntimeChecks.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            }
            list2.add(new InvokeValueParameter(functionClassDescriptor, null, index, AnnotationSets.EMPTY, DeclarationName.identifier(lowerCase), value.getDefaultType(), false, false, false, null, SourceElement.NO_SOURCE));
        }
        // The return type is the default type of the final type parameter, so <P1, P2, R> gives an
        // invoke returning R.
        functionClassDescriptor.initialize(null, thisAsReceiverParameter, empty, empty, list2, ((TypeParameterDescriptor) ClassSetUtils.last(functionClass.typeParameters)).getDefaultType(), ModalityKind.ABSTRACT, MemberVisibilities.DEFAULT);
        functionClassDescriptor.isStable = true;
        return functionClassDescriptor;
    }

    /**
     * Returns the shared DefaultQualifiers.EMPTY constant rather than creating an object.
     */
    public static Qualifier2 getEmptyInstance() {
        return DefaultQualifiers.EMPTY;
    }



    @Override
    public void clear() {
        return;
    }

    @Override
    public void clearDequeByKey(final String s) {
        return;
    }

    /**
     * The one override here with live behaviour: it delegates to the system clock.
     */
    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * get and the two copy methods return null because put, pushByKey and setContextMap keep
     * nothing.
     */
    @Override
    public String get(final String s) {
        return null;
    }

    @Override
    public Map getCopyOfContextMap() {
        return null;
    }

    @Override
    public Deque getCopyOfDequeByKey(final String s) {
        return null;
    }

    @Override
    public Logger getLogger(final String s) {
        return NopLogger.INSTANCE;
    }

    /**
     * Always throws; isThreadCpuTimeSupported returns false, so callers that check it first never
     * reach this.
     */
    @Override
    public long getThreadCpuTime(final long n) {
        throw new UnsupportedOperationException();
    }

    /**
     * Rejects every global YAML tag.
     */
    @Override
    public boolean isGlobalTagAllowed(final YamlTag tag) {
        return false;
    }

    @Override
    public boolean isThreadCpuTimeSupported() {
        return false;
    }

    @Override
    public String popByKey(final String s) {
        return null;
    }

    @Override
    public void pushByKey(final String s, final String s2) {
        return;
    }

    @Override
    public void put(final String s, final String s2) {
        return;
    }

    @Override
    public void remove(final String s) {
        return;
    }

    @Override
    public void setContextMap(final Map map) {
    }

    /**
     * Behaves exactly like the String constructor; there is no state to set up.
     */
    public NoOpSystemBridge() {
    }
}

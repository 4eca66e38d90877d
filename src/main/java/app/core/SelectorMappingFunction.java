/*
 * Packs many unrelated one-argument functions into a single Function class: kind picks the body
 * that apply runs, and arg is the object that body works against. The bodies forward string
 * lookups to schemas and configuration, build ordering steps, nested-class references and
 * discovery resolutions, render paths and classes as text, wrap class-loading failures, parse a
 * timeout mode name into a boolean, and resolve a method selection to a class or method target.
 * The casts in each case assume kind was paired with matching arg and input types; a mismatch
 * fails with ClassCastException.
 */
package app.core;

import com.networknt.schema.JsonSchema;
import com.networknt.schema.JsonSchemaFactory;

import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.ClassOrderer;
import org.junit.platform.engine.ConfigurationParameters;
import org.junit.platform.engine.DiscoverySelector;
import org.junit.platform.engine.support.discovery.EngineDiscoveryRequestResolver$InitializationContext;
import org.junit.platform.engine.support.discovery.SelectorResolver;

public final class SelectorMappingFunction implements Function {
    /**
     * Chooses which case of apply runs; kind 12 has no case of its own and, like any negative
     * value or any value above 18, runs the default body.
     */
    public final int kind;
    public final Object arg;

    public SelectorMappingFunction(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    // each kind is a separate function sharing one class; arg is its captured value
    @Override
    public final Object apply(Object input) {
        // These locals are shared across cases: orderer is never assigned and so feeds null into
        // kind 3, result and modeIndex matter only in kind 8, and staticMethod stays null in kind
        // 17 unless one method is chosen.
        int modeIndex = 2;
        int kind = this.kind;
        boolean result = false;
        OrdererCallback orderer = null;
        Method staticMethod = null;
        Object arg = this.arg;
        switch (kind) {
            // Kinds 0 to 2 pass the string input to a call on the captured object and return its
            // result.
            case 0:
                {
                    JsonSchema schema = (JsonSchema) arg;
                    return JsonSchema.d((String) input, schema);
                }
            case 1:
                return JsonSchemaFactory.a((JsonSchemaFactory) arg, (String) input);
            case 2:
                return ((ConfigurationParameters) arg).get((String) input);
            case 3:
                {
                    OrdererSupport holder = (OrdererSupport) arg;
                    ClassOrderer inputParam = (ClassOrderer) input;
                    int d = OrdererSupport.DEFAULT_MODE;
                    holder.getClass();
                    // A null orderer input leaves the callback slot null, but both OrdererStep
                    // objects are still built around it, tagged 0 and 1.
                    OrdererCallback orderer1 = (inputParam != null) ? new OrdererCallback(holder, inputParam, 1) : orderer;
                    OrdererStep first = new OrdererStep(inputParam, 0);
                    OrdererStep second = new OrdererStep(inputParam, 1);
                    return new OrderingSteps(orderer1, first, second);
                }
            case 4:
                {
                    ClassSelectorResolver resolver = (ClassSelectorResolver) arg;
                    ParentDescriptor context = (ParentDescriptor) input;
                    ResolverLogger logger = ClassSelectorResolver.LOGGER;
                    resolver.getClass();
                    context.getClass();
                    // The supplier gets a fresh mutable list whose single element is null, copied
                    // from an empty list before the add.
                    List emptyList = Collections.emptyList();
                    List arrayList = new ArrayList<>(emptyList);
                    ((ArrayList<Object>) arrayList).add(null);
                    TaggedSupplier supplier = new TaggedSupplier(resolver, null, arrayList, 1);
                    Match match = new Match(context, supplier, 1);
                    // The resolution holds exactly one match, tagged 1 and tied to the input
                    // context, plus an empty second set.
                    return new Resolution(Collections.singleton(match), Collections.emptySet());
                }
            case 5:
                {
                    List enclosingClasses = (List) arg;
                    Class<?> clazz = (Class<?>) input;
                    ResolverLogger logger = ClassSelectorResolver.LOGGER;
                    // The enclosing list and the nested class are both checked before the
                    // reference is built, each with its own message.
                    MappingKeys.notEmpty(enclosingClasses, "Enclosing classes must not be null or empty");
                    MappingKeys.notNull(clazz, "Nested class must not be null");
                    return new NestedClassReference(clazz, enclosingClasses);
                }
            case 6:
                {
                    Path inputPath = (Path) arg;
                    Path currentPath = (Path) input;
                    ExtensionLogger logger = org.junit.jupiter.engine.extension.b.d;
                    // Paths are compared with equals, so the captured path itself prints as
                    // "<root>" and every other path as its toString; with captured /a, input /a
                    // gives "<root>" and /a/b gives "/a/b".
                    boolean isRoot = inputPath.equals(currentPath);
                    String resultStr = currentPath.toString();
                    if (isRoot) {
                        resultStr = "<root>";
                    }
                    return resultStr;
                }
            case 7:
                {
                    ParameterSource properties = (ParameterSource) arg;
                    String key = (String) input;
                    // The looked-up value is mapped through a ParameterMapper that also holds the
                    // source and the key.
                    return properties.context.getConfigurationParameter(key).map(new ParameterMapper(11, properties, key));
                }
            case 8:
                {
                    TimeoutModeParser strategy = (TimeoutModeParser) arg;
                    String modeName = (String) input;
                    TimeoutLogger logger = TimeoutModeParser.LOGGER;
                    strategy.getClass();
                    // A null mode name fails at getClass before the switch; matching is exact and
                    // case-sensitive, so "Enabled" reaches the default branch and throws.
                    modeName.getClass();
                    switch (modeName) {
                        case "enabled":
                            modeIndex = 0;
                            break;
                        case "disabled":
                            modeIndex = 1;
                            break;
                        case "disabled_on_debug":
                            modeIndex = 2;
                            break;
                        default:
                            modeIndex = -1;
                            break;
                    }
                    // Returns false for "enabled" and true for "disabled"; "disabled_on_debug" is
                    // decided from the JVM input arguments.
                    switch (modeIndex) {
                        case 0:
                            result = false;
                            break;
                        case 1:
                            result = true;
                            break;
                        case 2:
                            {
                                // ManagementFactory and RuntimeMXBean are reached only by
                                // reflection, so when either class cannot be loaded or any
                                // reflective call throws, the arguments become an empty Optional
                                // instead of an error.
                                Optional rawOptional = ClassLoading.tryLoadClass("java.lang.management.ManagementFactory").toOptional();
                                Optional jvmArgs;
                                if (!rawOptional.isPresent()) {
                                    jvmArgs = Optional.empty();
                                } else {
                                    try {
                                        Class mgmtClass = (Class) rawOptional.get();
                                        Method getRuntimeMXBean = mgmtClass.getMethod("getRuntimeMXBean");
                                        Object runtimeMXBean = getRuntimeMXBean.invoke(null);
                                        mgmtClass = (Class) ClassLoading.tryLoadClass("java.lang.management.RuntimeMXBean").getOrThrow();
                                        Method getInputArguments = mgmtClass.getMethod("getInputArguments");
                                        List args = (List) getInputArguments.invoke(runtimeMXBean);
                                        jvmArgs = Optional.of(args);
                                    } catch (Exception e) {
                                        jvmArgs = Optional.empty();
                                    }
                                }
                                // With no readable arguments the mode resolves to false, the same
                                // as "enabled"; otherwise ArgumentFunction decides from the
                                // argument list. This branch returns directly instead of breaking.
                                result = (Boolean) jvmArgs.map(new ArgumentFunction(27)).orElse(false);
                                return result;
                            }
                        default:
                            String s = "Unsupported timeout mode: ".concat(modeName);
                            throw new InvalidConfigurationException(s);
                    }
                    return result;
                }
            case 9:
                {
                    Function handler = (Function) arg;
                    Class<?> inputClass = (Class<?>) input;
                    // A null class yields the literal text "null" without calling the handler; any
                    // other class goes to the handler, whose result must be a String.
                    return (inputClass == null) ? "null" : (String) handler.apply(inputClass);
                }
            case 10:
                {
                    ClassReference loader = (ClassReference) arg;
                    Exception ex = (Exception) input;
                    loader.getClass();
                    // The exception is returned, not thrown; its message is the fixed prefix plus
                    // the captured class name, and the input becomes its cause. Kind 11 does the
                    // same for a LazyClassReference.
                    String s = "Could not load class with name: " + loader.className;
                    return new ClassLoadingException(s, ex);
                }
            case 11:
                {
                    LazyClassReference loader = (LazyClassReference) arg;
                    Exception ex = (Exception) input;
                    loader.getClass();
                    String s = "Could not load class with name: " + loader.className;
                    return new ClassLoadingException(s, ex);
                }
            case 13:
                {
                    DiscoverySelector selector = (DiscoverySelector) arg;
                    Set descriptors = (Set) input;
                    // More than one descriptor is an error whose message lists every descriptor,
                    // each turned into text by DescriptorFunction 9 then 10 and joined with ", ".
                    if (descriptors.size() > 1) {
                        Stream stream1 = descriptors.stream();
                        Stream stream2 = stream1.map(new DescriptorFunction(9));
                        Stream stream3 = stream2.map(new DescriptorFunction(10));
                        String names = (String) stream3.collect(Collectors.joining(", "));
                        String text = "Selector " + selector + " did not yield unique test descriptor: " + names;
                        throw new InvalidStateException(text);
                    }
                    // One descriptor gives an Optional of its match's target, and an empty set
                    // gives an empty Optional.
                    return (descriptors.size() == 1)
                        ? Optional.of(((Match) WorkContinuation.single(descriptors)).target)
                        : Optional.empty();
                }
            case 14:
                {
                    EngineDiscoveryRequestResolver$InitializationContext context = (EngineDiscoveryRequestResolver$InitializationContext) arg;
                    // Applies the input function to the captured context, so the input decides the
                    // result.
                    return ((Function) input).apply(context);
                }
            case 15:
                {
                    SelectorResolver resolver = (SelectorResolver) arg;
                    EngineDiscoveryRequestResolver$InitializationContext context = (EngineDiscoveryRequestResolver$InitializationContext) input;
                    // The context is ignored and the captured resolver is returned as is.
                    return resolver;
                }
            case 16:
                {
                    EngineDiscoveryRequestResolver$InitializationContext context = (EngineDiscoveryRequestResolver$InitializationContext) input;
                    // The class name filter is queried first, and a new a_2 object is returned for
                    // any context.
                    context.getClassNameFilter();
                    return new org.junit.platform.engine.support.discovery.a_2();
                }
            case 17:
                {
                    MethodLookup cache = (MethodLookup) arg;
                    MethodSelection selector = (MethodSelection) input;
                    cache.getClass();
                    // Without a Java class the selection resolves to UNRESOLVED; without a method
                    // name it resolves to the class alone.
                    Class<?> javaClass = selector.javaClass();
                    Object resultObj;
                    if (javaClass != null) {
                        String methodName = WorkContinuation.methodNameOf(selector);
                        if (methodName != null) {
                            String clean;
                            // A trailing bracketed suffix is cut at the first "[": "run[1]"
                            // becomes "run" and "run[a[b]]" also becomes "run", while "run[" stays
                            // whole because it does not end with "]".
                            if (methodName.contains("[") && methodName.endsWith("]")) {
                                clean = methodName.substring(0, methodName.indexOf("["));
                            } else {
                                clean = methodName;
                            }
                            DescriptorFunction loader = new DescriptorFunction(13);
                            // Each class's method list is built once by DescriptorFunction 13 and
                            // reused from methodsByClass on later lookups.
                            List methods1 = (List) cache.methodsByClass.computeIfAbsent(javaClass, loader);
                            Stream methods = methods1.stream();
                            DescriptorFunction namer = new DescriptorFunction(14);
                            Predicate nameMatch = Predicate.isEqual(clean);
                            MappingKeys.notNull(namer, "function must not be null");
                            MappingKeys.notNull(nameMatch, "predicate must not be null");
                            // Keeps the methods whose name, read by DescriptorFunction 14, equals
                            // the cleaned name.
                            Stream filtered = methods.filter(new MappedPredicate(1, nameMatch, namer));
                            List matching = (List) filtered.collect(Collectors.toList());
                            if (!matching.isEmpty()) {
                                // A single name match is chosen outright; several are narrowed by
                                // MethodFilter 25 and kept only if exactly one survives, so zero
                                // or still-ambiguous matches fall back to the class target.
                                if (matching.size() == 1) {
                                    staticMethod = (Method) matching.get(0);
                                } else {
                                    Stream filtered2 = matching.stream().filter(new MethodFilter(25));
                                    List statics = (List) filtered2.collect(Collectors.toList());
                                    if (statics.size() == 1) {
                                        staticMethod = (Method) statics.get(0);
                                    }
                                }
                            }
                            if (staticMethod != null) {
                                return new ClassMethodTarget(javaClass, staticMethod);
                            }
                        }
                        resultObj = new ClassTarget(javaClass);
                    } else {
                        resultObj = MethodLookup.UNRESOLVED;
                    }
                    return resultObj;
                }
            case 18:
                {
                    MethodSelection selector = (MethodSelection) arg;
                    SelectionFilter filter = (SelectionFilter) input;
                    // Here the roles swap: the selection is captured and the input filter
                    // evaluates it.
                    return filter.evaluate(selector);
                }
            default:
                {
                    // Builds one parentless Match, tagged 2, whose supplier is SupplierFunction
                    // 19; the input is first passed to requireNull.
                    ResolverFactory factory = (ResolverFactory) arg;
                    DefinitionFactories.requireNull(input);
                    factory.getClass();
                    SupplierFunction builder = new SupplierFunction(19);
                    Match node = new Match(null, builder, 2);
                    return new Resolution(Collections.singleton(node), Collections.emptySet());
                }
        }
    }
}

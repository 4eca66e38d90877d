/*
 * Bundles many small zero-argument callbacks into one Function0 whose invoke switches on an
 * integer selector and casts the two untyped slots, primary and secondary, to whatever that case
 * needs. The cases cover UI state and navigation steps, preferences and cache file locations,
 * drawable decoding, Kotlin reflection descriptor and type resolution, and JSON name tables for
 * serial descriptors. invoke sends side-effect cases to runVoid and returns the Unit value. It
 * groups other related selectors into resolveFile, resolveList and resolveDefaultType, each of
 * which switches on the same selector again. The selector and both slots are final and set once in
 * the constructor, so an instance runs the same body on every call.
 */
package app.core;

import android.content.Context;
import android.graphics.ImageDecoder;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;

import com.bugsnag.android.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassOrPackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters;
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPackage;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.json.JsonNames;
import kotlinx.serialization.json.JsonNamingStrategy;

import okio.BufferedSource;

// One Function0 implementation shared by many call sites; the selector picks which body runs.
public final class MultiLambda extends LambdaBase implements Function0 {

    /**
     * Chooses the body run by invoke and by the helper methods; a value matching no case falls
     * into the default branch of whichever switch it reaches.
     */
    public final int selector;
    /**
     * First argument of the chosen body, cast to a different type per case, such as a
     * MutableIntState for 0 or a Context for 1; a type that does not fit the selector fails with
     * ClassCastException when invoke runs, not at construction.
     */
    public final Object primary;
    /**
     * Second argument, cast per case as well; various cases use it as a StorageManager, a String
     * name, a State or a JsonNamingStrategy.
     */
    public final Object secondary;

    public MultiLambda(int selector, Object primary, Object secondary) {
        super(0);
        this.selector = selector;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke() {
        try {
            // Cases run only for side effects return this shared Unit value, so callers still get
            // a non-null result from them.
            UnitValue unit = UnitValue.INSTANCE;
            // Cases 0, 2, 3 and 7 share runVoid, 1 and 6 share resolveFile, 9, 22, 23, 24 and 26
            // share resolveList, and 13 and 17 share resolveDefaultType; each helper must only
            // receive its own selectors, because its default branch takes whatever is left.
            switch (this.selector) {
                case 0:
                    // Selector 0 moves an index state forward by one, wrapping at the length of
                    // the array in secondary.
                    runVoid();
                    return unit;
                case 1:
                case 6:
                    return resolveFile();
                case 2:
                    // Selector 2 pops the back stack to the entry held in secondary.
                    runVoid();
                    return unit;
                case 3:
                    // Selector 3 removes a listener from its set under the set's lock.
                    runVoid();
                    return unit;
                case 4: {
                    // Passed to HeaderCallback; whatever ImageDecoder it holds when the try ends
                    // is closed in the finally block, whether decoding returned or threw.
                    ValueHolder2 headerHolder = new ValueHolder2();
                    ImageDecodeHelper helper = (ImageDecodeHelper) this.primary;
                    // Starts as the helper's own source and may be replaced below; the source
                    // current at the end is the one closed in finally.
                    ValueSource currentSource = helper.source;
                    // Sources starting with one of the magic headers are rewrapped before decoding
                    if (helper.animated) {
                        // okio's rangeEquals compares bytes at offset 0 without consuming them, so
                        // the same stream can still be read for decoding afterwards.
                        BufferedSource headerPeek = currentSource.source();
                        boolean isAnimated = headerPeek.rangeEquals(0L, ImageMagic.MAGIC_B) || headerPeek.rangeEquals(0L, ImageMagic.MAGIC_A);
                        if (isAnimated) {
                            // The replacement reads through a PeekingSource over the same buffered
                            // stream and carries a HeaderListener built from the options context
                            // and 1.
                            currentSource = new ResolvedSource(StateFactory.create(new PeekingSource(currentSource.source())), new HeaderListener(helper.options.context, 1), null);
                        }
                    }
                    try {
                        // Decodes to a Drawable from the source made by ImageDecodeHelper.create;
                        // the callback gets the holder, the helper and the DecodeOptions from
                        // secondary.
                        return ImageDecoder.decodeDrawable(ImageDecodeHelper.create((ImageDecodeHelper) this.primary, currentSource), new HeaderCallback(headerHolder, (ImageDecodeHelper) this.primary,
                                (DecodeOptions) this.secondary));
                    } finally {
                        // The holder may still be empty here, for example when creating the source
                        // threw before decoding began, so the decoder is closed only when present;
                        // a NullPointerException thrown from finally would replace the exception
                        // being propagated.
                        ImageDecoder decoder = (ImageDecoder) headerHolder.value;
                        if (decoder != null) {
                            decoder.close();
                        }
                        // Closed after the decoder on every path out of the try.
                        currentSource.close();
                    }
                }
                case 5:
                    // Selector 5 wraps an EventSource and a logger in a new NotifyDelegate on each
                    // call; nothing is cached.
                    return new NotifyDelegate((EventSource) this.primary, (Logger) this.secondary);
                case 7:
                    runVoid();
                    return unit;
                case 8: {
                    Iterable descriptor;
                    ArrayList copy;
                    DescriptorRequest request = (DescriptorRequest) this.primary;
                    // The JVM signature the wanted member must have; it is compared as a string
                    // against each candidate's mapped signature.
                    String newSignature = request.signature;
                    ResolutionScope scope = request.scope;
                    String name = (String) this.secondary;
                    // <init> is the JVM name of constructors, so this branch searches the scope's
                    // constructors instead of functions by name.
                    if (Preconditions.areEqual(name, "<init>")) {
                        descriptor = ClassSetUtils.toList((Iterable) scope.getConstructorDescriptors());
                        copy = new ArrayList();
                        for (Object it : descriptor) {
                            ConstructorDescriptor constructor = (ConstructorDescriptor) it;
                            String signature;
                            // Only the primary constructor of a value class gets a rewritten
                            // signature; every other constructor is compared by its plain mapped
                            // signature.
                            if (constructor.isPrimary()) {
                                ClassifierDescriptorWithTypeParameters declaringClass = constructor.getContainingDeclaration();
                                if (InlineClassUtils.isValueClass(declaringClass)) {
                                    String mapped = SignatureMapper.mapSignature(constructor).asString();
                                    // A value class primary constructor must map to a string
                                    // starting with constructor-impl and ending in )V; anything
                                    // else is rejected before the string is edited.
                                    if (!StringUtils.startsWith(mapped, "constructor-impl", false) || !StringUtils.endsWith(mapped, ")V", false)) {
                                        String message = ("Invalid signature of " + constructor + ": " + mapped).toString();
                                        throw new IllegalArgumentException(message);
                                    }
                                    // Dropping the trailing V and appending the mangled class id
                                    // replaces the void return part, e.g. constructor-impl(I)V
                                    // becomes constructor-impl(I) followed by NameMangler's output
                                    // for the class id.
                                    String stripped = StringUtils.removeSuffix(mapped, "V");
                                    ClassifierDescriptorWithTypeParameters containingDeclaration = constructor.getContainingDeclaration();
                                    ClassId classId = ClassIdUtils.classIdOf(containingDeclaration);
                                    Preconditions.checkNotNull(classId);
                                    String asString = classId.asString();
                                    signature = stripped + NameMangler.mangle(asString);
                                } else {
                                    signature = SignatureMapper.mapSignature(constructor).asString();
                                }
                            } else {
                                signature = SignatureMapper.mapSignature(constructor).asString();
                            }
                            // Only exact string matches are kept; the size check below treats none
                            // and several alike.
                            if (Preconditions.areEqual(signature, newSignature)) {
                                copy.add(it);
                            }
                        }
                    } else {
                        // For an ordinary name every function with that identifier in the scope is
                        // a candidate, overloads included.
                        descriptor = scope.getFunctions(Name.identifier(name));
                        copy = new ArrayList();
                        for (Object functionDescriptor : descriptor) {
                            if (Preconditions.areEqual(SignatureMapper.mapSignature((FunctionDescriptor) functionDescriptor).asString(), newSignature)) {
                                copy.add(functionDescriptor);
                            }
                        }
                    }
                    // Exactly one match is required: zero means no member has the signature and
                    // two or more would be ambiguous, and both raise ResolutionException.
                    if (copy.size() != 1) {
                        // Renders every candidate, not just matches, one per line, so the message
                        // shows what the scope offered for the name.
                        String rendered = ClassSetUtils.joinToString(descriptor, "\n", null, null, DescriptorRenderers.RENDER, 30);
                        StringBuilder sb = new StringBuilder();
                        sb.append("Function '");
                        sb.append(name);
                        sb.append("' (JVM signature: ");
                        sb.append(newSignature);
                        sb.append(") not resolved in ");
                        sb.append(scope);
                        sb.append(':');
                        // With no candidates the message ends with no members found right after
                        // the colon; otherwise the rendered list starts on a new line.
                        if (rendered.length() == 0) {
                            rendered = " no members found";
                        } else {
                            rendered = "\n".concat(rendered);
                        }
                        sb.append(rendered);
                        throw new ResolutionException(sb.toString(), 1);
                    }
                    // copy holds exactly one element at this point, so single returns it.
                    return (FunctionDescriptor) ClassSetUtils.single(copy);
                }
                case 9:
                case 22:
                case 23:
                case 24:
                case 26:
                    return resolveList();
                case 10: {
                    // Builds text of the form @CanonicalName(entry, entry) from the class in
                    // primary and the map in secondary; an empty map gives @CanonicalName().
                    Map<String, Object> map = (Map) this.secondary;
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append('@');
                    sb2.append(((Class) this.primary).getCanonicalName());
                    ClassSetUtils.joinTo(map.entrySet(), sb2, ", ", "(", ")", Transforms.ENTRY_TO_STRING, 48);
                    String sb3 = sb2.toString();
                    return sb3;
                }
                case 11: {
                    ModuleProvider provider = (ModuleProvider) this.primary;
                    // Creates a lazy class descriptor inside the declaration that provider.factory
                    // returns for the module, named ModuleProvider.NAME, with Any from the
                    // module's built-ins as its only supertype.
                    LazyClassDescriptor lazyClassDescriptor = new LazyClassDescriptor((DeclarationDescriptor) provider.factory.invoke(provider.module), ModuleProvider.NAME, NavType.ABSTRACT, ComposeKind.INTERFACE, ModifierComposer.singletonList(provider.module.getBuiltIns().getAnyType()), (StorageManager) this.secondary);
                    // Initialized before it is returned, with a ConstructorsProvider on the same
                    // storage manager, an empty set and null, so callers never receive it
                    // uninitialized.
                    lazyClassDescriptor.initialize(new ConstructorsProvider((StorageManager) this.secondary, lazyClassDescriptor), EmptySet.INSTANCE, null);
                    return lazyClassDescriptor;
                }
                case 12: {
                    KotlinTypeRefiner builtIns = (BuiltInsModuleHolder) this.primary;
                    // Builds a new BuiltInsComponent from the holder's built-ins module and the
                    // storage manager in secondary, plus a ModuleDescriptorProvider made from 14
                    // and the same holder.
                    return new BuiltInsComponent(builtIns.getBuiltInsModule(), (StorageManager) this.secondary,
                            new ModuleDescriptorProvider(14, builtIns));
                }
                case 13:
                case 17:
                    return resolveDefaultType();
                case 14: {
                    LazyJavaClassDescriptor receiver = (LazyJavaClassDescriptor) this.primary;
                    LazyJavaResolverContext context = receiver.context;
                    JavaResolverComponents components = context.components;
                    // Copies every component of the receiver's context one by one into a new
                    // JavaResolverComponents and keeps the type parameter resolver and lazy
                    // qualifiers, so the new descriptor gets its own context object.
                    LazyJavaResolverContext copy2 = new LazyJavaResolverContext(new JavaResolverComponents(components.storageManager, components.finder, components.kotlinClassFinder, components.deserializedDescriptorResolver, components.signaturePropagator, components.errorReporter, components.javaPropertyInitializerEvaluator, components.samConversionResolver, components.sourceElementFactory, components.moduleClassResolver, components.packagePartProvider, components.supertypeLoopChecker, components.lookupTracker, components.module, components.reflectionTypes, components.qualifierResolver, components.signatureEnhancement, components.javaClassesTracker, components.settings, components.kotlinTypeChecker, components.javaTypeEnhancementState, components.javaModuleResolver), context.typeParameterResolver, context.typeQualifiersLazy);
                    DeclarationDescriptor declarationDescriptor = receiver.getContainingDeclaration();
                    // The copy keeps the receiver's containing declaration and Java class; the
                    // ClassDescriptor in secondary goes in as the last argument.
                    return new LazyJavaClassDescriptor(copy2, declarationDescriptor, receiver.jClass, (ClassDescriptor) this.secondary);
                }
                case 16: {
                    // Builds a type alias constructor: storage manager and alias come from
                    // primary, the underlying constructor with its annotations and kind from
                    // secondary, and the source element from the alias.
                    TypeAliasConstructorDescriptor holder = new TypeAliasConstructorDescriptor(((TypeAliasConstructorDescriptor) this.primary).storageManager, ((TypeAliasConstructorDescriptor) this.primary).typeAliasDescriptor,
                            (ClassConstructorDescriptor) this.secondary, (TypeAliasConstructorDescriptor) this.primary,
                            ((ClassConstructorDescriptor) this.secondary).getAnnotations(),
                            ((ClassConstructorDescriptor) this.secondary).getKind(),
                            ((TypeAliasConstructorDescriptor) this.primary).typeAliasDescriptor.getSource());
                    TypeAliasDescriptor typeAliasDescriptor = ((TypeAliasConstructorDescriptor) this.primary).typeAliasDescriptor;
                    // A substitutor exists only when the alias has a class descriptor, and it is
                    // built from the alias's expanded type.
                    TypeSubstitutor create = typeAliasDescriptor.getClassDescriptor() == null ? null : TypeSubstitutor.create(typeAliasDescriptor.getExpandedType());
                    // Without a substitutor for the expanded type there is no constructor to offer
                    if (create == null) {
                        return null;
                    }
                    ReceiverParameterDescriptor underlyingDispatchReceiver = ((ClassConstructorDescriptor) this.secondary).getDispatchReceiverParameter();
                    // A constructor without a dispatch receiver keeps null; otherwise the receiver
                    // is rewritten through the substitutor.
                    ReceiverParameterDescriptor dispatchReceiverParameter = underlyingDispatchReceiver != null ? underlyingDispatchReceiver.substitute(create) : null;
                    Iterable contextReceiverParameters = ((ClassConstructorDescriptor) this.secondary).getContextReceiverParameters();
                    // Sized by collectionSizeOrDefault with 10 as the default, then filled with
                    // each context receiver substituted, in the same order.
                    List contextReceivers = new ArrayList(ArrayUtils.collectionSizeOrDefault(contextReceiverParameters, 10));
                    for (ReceiverParameterDescriptor parameter : (Iterable<ReceiverParameterDescriptor>) contextReceiverParameters) {
                        contextReceivers.add(parameter.substitute(create));
                    }
                    KotlinType returnType = ((TypeAliasConstructorDescriptor) this.primary).returnType;
                    Preconditions.checkNotNull(returnType);
                    // Uses the alias's declared type parameters and visibility, the value
                    // parameters and return type of primary, and NavType.FINAL, with null as the
                    // first argument.
                    holder.initialize(null, dispatchReceiverParameter, contextReceivers, typeAliasDescriptor.getDeclaredTypeParameters(), ((TypeAliasConstructorDescriptor) this.primary).getValueParameters(), returnType, NavType.FINAL, typeAliasDescriptor.getVisibility());
                    return holder;
                }
                case 18:
                case 19: {
                    LazyJavaResolverContext receiver2 = (LazyJavaResolverContext) this.primary;
                    // 18 reads the annotations of a class or package fragment, 19 gets the annotations directly
                    Annotations annotations = this.selector == 18
                            ? ((ClassOrPackageFragmentDescriptor) this.secondary).getAnnotations()
                            : (Annotations) this.secondary;
                    // Merges the context's default type qualifiers, read through getValue, with
                    // the chosen annotations.
                    return receiver2.components.qualifierResolver.mergeDefaultQualifiers((AnnotatedType) receiver2.defaultTypeQualifiers.getValue(), annotations);
                }
                case 20: {
                    LazyJavaResolverContext receiver3 = ((LazyContextHolder) this.primary).context;
                    // Each call builds a new LazyPackageDescriptor over the holder's context for
                    // the Java package in secondary.
                    return new LazyPackageDescriptor(receiver3, (JavaPackage) this.secondary);
                }
                case 21: {
                    // Asks the context's class finder for the class names known in the package
                    // fragment's fully qualified name and returns that result unchanged.
                    Object receiver4 = ((LazyJavaResolverContext) this.primary).components.finder.knownClassNamesInPackage(((PackageContext) this.secondary).packageFragment.fqName);
                    return receiver4;
                }
                case 25:
                    // Calls typeProvider on every invoke and resolves the type it returns.
                    return ((TypeResolver) this.primary).resolve((KotlinTypeMarker) ((SupertypeHolder) this.secondary).typeProvider.invoke());
                case 27:
                    // Builds a serial descriptor of kind Kinder.CONTEXTUAL named by primary, with
                    // no element descriptors, and a SerializerBuilder made from 9 and the holder
                    // in secondary.
                    return StateFactory.buildSerialDescriptor((String) this.primary, Kinder.CONTEXTUAL,
                            new SerialDescriptor[0], new SerializerBuilder(9, (SerializersModuleHolder) this.secondary));
                case 28: {
                    SerialDescriptor getRawAnnotations = (SerialDescriptor) this.primary;
                    // Maps each accepted JSON name to its element index; ProtoNames.putName adds
                    // each pair.
                    LinkedHashMap newSignature2 = new LinkedHashMap();
                    JsonConfigHolder config = (JsonConfigHolder) this.secondary;
                    // Case-insensitive enum matching applies only to enum-kind descriptors when
                    // the configuration enables it. In that case, alias names and element names
                    // are lowercased.
                    boolean secondary = config.configuration.caseInsensitiveEnums && Preconditions.areEqual(getRawAnnotations.getKind(), SerialKind.ENUM.INSTANCE);
                    // Null when no naming strategy applies; it is only consulted when enum case
                    // folding is off.
                    JsonNamingStrategy firstOrNull = ProtoNames.namingStrategy(getRawAnnotations, config);
                    int elementsCount = getRawAnnotations.getElementsCount();
                    for (int i2 = 0; i2 < elementsCount; i2++) {
                        Iterable rawAnnotations = getRawAnnotations.getElementAnnotations(i2);
                        ArrayList rawAnnotations2 = new ArrayList<>();
                        for (Object obj : rawAnnotations) {
                            if (obj instanceof JsonNames) {
                                rawAnnotations2.add(obj);
                            }
                        }
                        // Only the first JsonNames annotation of an element is read; an element
                        // without one adds no aliases.
                        JsonNames rawAnnotations3 = (JsonNames) ClassSetUtils.firstOrNull(rawAnnotations2);
                        if (rawAnnotations3 != null) {
                            String[] aliases = rawAnnotations3.names();
                            if (aliases != null) {
                                for (String alias : aliases) {
                                    if (secondary) {
                                        alias = alias.toLowerCase(Locale.ROOT);
                                    }
                                    // Every alias maps to the same index, e.g. aliases a and b on
                                    // element 2 both map to 2.
                                    ProtoNames.putName(newSignature2, getRawAnnotations, alias, i2);
                                }
                            }
                        }
                        // With case folding the element name is lowercased, otherwise the naming
                        // strategy rewrites it; with neither the value is null and the element
                        // adds no name here.
                        String elementName = secondary ? getRawAnnotations.getElementName(i2).toLowerCase(Locale.ROOT) : firstOrNull != null ? firstOrNull.serialNameForJson(getRawAnnotations, i2, getRawAnnotations.getElementName(i2)) : null;
                        if (elementName != null) {
                            ProtoNames.putName(newSignature2, getRawAnnotations, elementName, i2);
                        }
                    }
                    // An empty table returns the shared EmptyMap instead of the new LinkedHashMap.
                    return newSignature2.isEmpty() ? EmptyMap.INSTANCE : (Map) newSignature2;
                }
                default: {
                    // Any selector not handled above, such as 15 or 29, lands here and makes one
                    // JSON name per element with the naming strategy in secondary.
                    SerialDescriptor serialName = (SerialDescriptor) this.primary;
                    String[] rawAnnotations4 = new String[serialName.getElementsCount()];
                    int i3 = rawAnnotations4.length;
                    for (int i4 = 0; i4 < i3; i4++) {
                        String elementName = serialName.getElementName(i4);
                        rawAnnotations4[i4] = ((JsonNamingStrategy) this.secondary).serialNameForJson(serialName, i4, elementName);
                    }
                    // Slot i holds the JSON name of element i; a descriptor without elements gives
                    // an empty array.
                    return rawAnnotations4;
                }
            }
        } catch (Throwable thrown) {
            // The throw keyword only lets the compiler see that the path ends; rethrow itself
            // throws before returning.
            throw rethrow(thrown);
        }
    }

    /**
     * Runs cases 0, 2 and 3; every other selector takes the default branch, which invoke reaches
     * only with 7.
     */
    public final void runVoid() {
        switch (selector) {
            case 0:
                MutableIntState mutableState = (MutableIntState) primary;
                // Cycles through the array's indices, e.g. with length 3 the value goes 0, 1, 2,
                // 0; an empty array makes the modulo throw ArithmeticException.
                mutableState.setIntValue(((mutableState.getIntValue() + 1) % ((Object[]) secondary).length));
                break;
            case 2:
                ((BackStackController) primary).popBackStack((BackStackEntry) secondary, false);
                break;
            case 3:
                ListenerOwner listenerHolder = (ListenerOwner) this.primary;
                Object listener = secondary;
                ListenerSet listenerSet = listenerHolder.listenerSet;
                // Removal and the empty check share one lock, so onListenersEmpty runs only when
                // this call removed the last listener; removing a listener that is absent does
                // nothing, even if the set is already empty.
                synchronized (listenerSet.lock) {
                    if (listenerSet.listeners.remove(listener) && listenerSet.listeners.isEmpty()) {
                        listenerSet.onListenersEmpty();
                    }
                }
                break;
            default:
                // Selector 7 lands here: the entry currently held by the State in secondary is
                // added to the bottom sheet's back stack handler.
                BackStackHandler backStackHandlerHolder = ((BottomSheetNavigator) primary).getBackStackHandler();
                BackStackEntry entry = (BackStackEntry) ((State) this.secondary).getValue();
                // The State must hold an entry when this runs.
                Preconditions.checkNotNull(entry);
                backStackHandlerHolder.add(entry, false);
                break;
        }
    }

    public final File resolveFile() {
        switch (selector) {
            case 1:
                Context applicationContext = (Context) primary;
                // The name gets a .preferences_pb suffix, e.g. settings gives
                // datastore/settings.preferences_pb under the files directory.
                String fileName = ((PreferencesName) secondary).name.concat(".preferences_pb");
                // Goes through getApplicationContext, so the path is the same whichever Context
                // was passed.
                return new File(applicationContext.getApplicationContext().getFilesDir(), "datastore/".concat(fileName));
            default:
                // Selector 6 lands here and returns the cache directory of the Context in
                // secondary.
                File externalFilesDir = ((Context) this.secondary).getCacheDir();
                return externalFilesDir;
        }
    }

    public final List resolveList() {
        // Returned as is by case 9 when the type has no arguments, and used by the default branch
        // when the lazy list is null.
        List result2 = EmptyList.INSTANCE;
        switch (selector) {
            case 9: {
                ArgumentHolder holder = (ArgumentHolder) primary;
                List arguments = holder.type.getArguments();
                if (!arguments.isEmpty()) {
                    // Created once per call and shared by every LazyTypeHolder made below.
                    Lazy lazy = LazyUtils.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyTypeHolderFactory(holder, 0));
                    Function0 kTypeProvider = (Function0) this.secondary;
                    ArrayList projections = new ArrayList(ArrayUtils.collectionSizeOrDefault(arguments, 10));
                    Iterator iterator = arguments.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object argument = iterator.next();
                        int nextIndex = index + 1;
                        LazyTypeHolder typeHolder = null;
                        // index turns negative only after int overflow, which throwIndexOverflow
                        // reports; throw null marks the branch as never completing.
                        if (index < 0) {
                            ModifierComposer.throwIndexOverflow();
                            throw null;
                        }
                        TypeProjection typeProjection = (TypeProjection) argument;
                        TypeProjectionImpl projection;
                        // Star projections keep no type and become the shared STAR instance.
                        if (typeProjection.isStarProjection()) {
                            projection = TypeProjectionImpl.STAR;
                        } else {
                            KotlinType type = typeProjection.getType();
                            // Without a provider in secondary no LazyTypeHolder is made and the
                            // argument holder gets null.
                            if (kTypeProvider != null) {
                                typeHolder = new LazyTypeHolder(holder, index, lazy);
                            }
                            ArgumentHolder argumentHolder = new ArgumentHolder(type, typeHolder);
                            // Ordinals 0, 1 and 2 map to invariant, in and out; any other ordinal
                            // throws UnmatchedBranchException.
                            switch (typeProjection.getProjectionKind().ordinal()) {
                                case 0:
                                    projection = new TypeProjectionImpl(Variance.INVARIANT, argumentHolder);
                                    break;
                                case 1:
                                    projection = new TypeProjectionImpl(Variance.IN, argumentHolder);
                                    break;
                                case 2:
                                    projection = new TypeProjectionImpl(Variance.OUT, argumentHolder);
                                    break;
                                default:
                                    throw new UnmatchedBranchException(0);
                            }
                        }
                        projections.add(projection);
                        index = nextIndex;
                    }
                    result2 = projections;
                }
                return result2;
            }
            case 22: {
                ContextHolder context = ((TypeDeserializer) this.primary).context;
                // Loads the annotations of the proto type in secondary with the deserializer's
                // name resolver.
                return ((ComponentContext) context.components).annotationLoader.loadTypeAnnotations((ProtoType) secondary, (NameResolver) context.nameResolver);
            }
            case 23: {
                ProtoClassHolder receiver = (ProtoClassHolder) this.primary;
                ComponentContext holderReceiver = (ComponentContext) receiver.context.components;
                // Loads the enum entry's annotations for the class's proto container and returns
                // them as a list.
                return ClassSetUtils.toList(
                        holderReceiver.annotationLoader.loadEnumEntryAnnotations(receiver.protoContainer, (EnumEntryProto) secondary));
            }
            case 24: {
                TypeResolver receiver2 = ((TypeResolverHolder) this.primary).resolver;
                Iterable supertypes = ((SupertypeProvider) secondary).getSupertypes();
                // Resolves each supertype in order, so result i belongs to supertype i.
                ArrayList resolvedSupertypes = new ArrayList(ArrayUtils.collectionSizeOrDefault(supertypes, 10));
                for (KotlinType supertype : (Iterable<KotlinType>) supertypes) {
                    resolvedSupertypes.add(receiver2.resolve(supertype));
                }
                return resolvedSupertypes;
            }
            default: {
                LazyHolder lazyHolder = (LazyHolder) primary;
                // A null lazy list leaves the empty list in place, so the result is empty.
                List holder2 = (List) lazyHolder.typesLazy.getValue();
                if (holder2 != null) {
                    result2 = holder2;
                }
                TypeResolver typeResolver = (TypeResolver) secondary;
                ArrayList resolvedUnits = new ArrayList(ArrayUtils.collectionSizeOrDefault(result2, 10));
                Iterator iterator2 = result2.iterator();
                while (iterator2.hasNext()) {
                    TypeUnit it2 = (TypeUnit) iterator2.next();
                    // Each unit resolves itself with the TypeResolver in secondary; order is kept.
                    resolvedUnits.add(it2.resolveWith(typeResolver));
                }
                return resolvedUnits;
            }
        }
    }

    public final ModuleType resolveDefaultType() {
        switch (this.selector) {
            case 13: {
                BuiltInsComponent component = (BuiltInsComponent) this.primary;
                ModuleDescriptor builtInsModule = component.getModuleSettings().module;
                ClassNameHolder nameHolder = new ClassNameHolder((StorageManager) secondary, component.getModuleSettings().module);
                // Finds the class named by ModuleProvider.CLASS_FQ_NAME across the module and its
                // dependencies using the name holder, then returns its default type.
                return StateFactory.findClassAcrossDependencies(builtInsModule, ModuleProvider.CLASS_FQ_NAME, nameHolder).getDefaultType();
            }
            default: {
                LazyJavaResolverContext receiver = (LazyJavaResolverContext) this.primary;
                // Selector 17 lands here: looks up the built-in class by the fully qualified name
                // in secondary and returns its default type.
                ModuleType defaultType = receiver.components.module.getBuiltIns().getBuiltInClassByFqName(((FqNameHolder) secondary).fqName).getDefaultType();
                return defaultType;
            }
        }
    }

    // Lets checked exceptions from decoding and okio reads pass through invoke() unwrapped
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged;
        // the RuntimeException return type only lets callers write throw rethrow(...), and no
        // value is ever returned.
        throw (T) thrown;
    }
}

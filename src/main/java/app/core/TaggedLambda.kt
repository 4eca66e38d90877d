/*
 * Bundles many unrelated one-argument callbacks into one class: each instance holds an integer tag
 * and one captured object, and invoke switches on the tag to decide how to cast both the argument
 * and the captured value and what to do with them. Some branches only cause side effects and
 * return Unit, such as cancelling a call, closing a socket, updating state or adding to a
 * collection. Others compute a value, such as a comparison, a string, a type, a filter verdict or
 * a descriptor. Tags 11 and 15 go through matchesMember, and tags 12, 25 and 26 go through
 * typeFor, so those helpers must handle the same tags that invoke sends them.
 */
package app.core

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.animations.defaults.DestinationEnterTransition
import com.ramcosta.composedestinations.animations.defaults.DestinationExitTransition
import java.lang.reflect.Method
import java.util.HashMap
import kotlin.jvm.functions.Function1
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMethod
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import okhttp3.Call
import okhttp3.WebSocket

/**
 * Single-argument function whose behaviour is selected by [tag], acting on the [captured] value.
 */
class TaggedLambda(
    val tag: Int,
    val captured: Any,
) : LambdaBase(1), Function1<Any?, Any?> {

    // Member checks shared by tags 11 and 15
    fun matchesMember(descriptor: CallableMemberDescriptor): Boolean = when (tag) {
        11 -> {
            // Only members of kind DECLARATION can match, so any other kind returns false without
            // looking at the containing class.
            if (descriptor.kind == DescriptorKind.DECLARATION) {
                // The cast assumes the member sits directly in a class; a member whose container
                // is not a ClassDescriptor throws ClassCastException here.
                val classDescriptor = descriptor.containingDeclaration as ClassDescriptor
                ClassSetUtils.classMap.containsKey(DescriptorNames.fqNameOf(classDescriptor))
            } else {
                false
            }
        }
        else -> BuiltinMethodSignatures.signatureMap.containsKey(
            JvmSignatures.computeSignature(captured as SimpleFunctionDescriptor)
        )
    }

    // Type lookups shared by tags 12, 25 and 26
    fun typeFor(module: ModuleDescriptor): ResolvedType = when (tag) {
        12 -> {
            val builtIns = module.builtIns
            // Builds an array type whose element type is the captured holder's anyType.
            builtIns.arrayTypeOf((captured as BuiltInsHolder).anyType())
        }
        25 -> module.builtIns.primitiveTypeOf(captured as ArrayElementType)
        else -> captured as ResolvedType
    }

    /**
     * Each branch casts p1 to the type it expects, so a wrong or null argument fails with a cast
     * exception instead of being ignored; any tag above 28 reaches the final branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (tag) {
            0 -> { (captured as DownloadState).hasErrors = true; Unit }
            1 -> {
                val call = captured as Call
                call.cancel(); Unit
            }
            2 -> {
                val ws = captured as WebSocket
                // Sends status 1001 with no reason text; the Boolean that close returns is
                // discarded.
                ws.close(1001, null); Unit
            }
            3 -> {
                val t1 = p1 as Thread
                val id1 = t1.id
                val id2 = (captured as Thread).id
                // Acts as a comparator on thread ids, with p1 on the left: ids 5 and 7 give -1, 7
                // and 7 give 0, and 9 and 7 give 1.
                if (id1 < id2) -1 else if (id1 == id2) 0 else 1
            }
            4 -> {
                // The Boolean argument is only type-checked; the status is always read again from
                // the holder and written into its state.
                p1 as Boolean
                val holder = captured as PermissionHolder
                val status = holder.currentStatus()
                holder.statusState.value = status; Unit
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val scope = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                // The scope is used as the receiver, so the captured transition's enter runs as an
                // extension on it; tag 6 does the same with exit.
                with(captured as DestinationEnterTransition) { scope.enter() }
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val scope = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                with(captured as DestinationExitTransition) { scope.exit() }
            }
            7 -> {
                p1 as EffectScope
                val observer = captured as StateHolder2
                // Returns a new result object tagged 13 that wraps the captured observer; nothing
                // is registered at this point.
                TaggedEffectResult(13, observer)
            }
            8 -> {
                p1 as ArgumentScope
                val holder = captured as ArgumentHolder

                // A default is copied only when the argument declares one, while type and
                // nullability are always copied.
                if (holder.argument.isDefaultValuePresent) {
                    p1.setDefaultValue(holder.argument.defaultValue)
                }

                p1.setType(holder.argument.type)
                p1.builder.isNullable = holder.argument.isNullable
                Unit
            }
            9 -> {
                val collection = captured
                // Uses a placeholder when the element is the collection itself, so printing a
                // collection that contains itself does not recurse forever.
                if (p1 === collection) "(this Collection)" else p1.toString()
            }
            10 -> {
                p1 as Map.Entry<*, *>
                val map = this.captured

                buildString {
                    // Key and value are each compared by identity with the map, so an entry whose
                    // key is the map and whose value is 3 prints as "(this Map)=3".
                    append(if (p1.key === map) "(this Map)" else p1.key)
                    append('=')
                    append(if (p1.value === map) "(this Map)" else p1.value)
                }
            }
            11 -> matchesMember(p1 as CallableMemberDescriptor)
            12 -> typeFor(p1 as ModuleDescriptor)
            13 -> {
                val holder1 = captured as OwnerHolder
                // Delegates to the holder's factory and passes the holder itself along with its
                // storage manager.
                holder1.packageViewFactory.compute(holder1, p1 as FqNameHolder, holder1.storageManager)
            }
            14 -> {
                p1 as Method
                val holder = captured as EnumHolder
                // Keeps every non-synthetic method of a non-enum class. For an enum class it drops
                // values() with no parameters and valueOf(String), so values(int) and
                // valueOf(Object) are kept. Synthetic methods are always dropped.
                if (!p1.isSynthetic) {
                    val jClass = holder.jClass
                    if (jClass.isEnum) {
                        val name = p1.name
                        if (name == "values") {
                            p1.parameterTypes.isNotEmpty()
                        } else if (name == "valueOf")
                            !arrayOf(String::class.java).contentEquals(p1.parameterTypes)
                        else true
                    } else true
                } else false
            }
            15 -> matchesMember(p1 as CallableMemberDescriptor)
            16 -> {
                p1 as FqNameHolder
                val holder = captured as ValuesHolder
                // Keeps the entries whose key equals the name or equals the name's parent; the
                // root name has no parent, so only an exact key can match it.
                holder.values.filterKeys { fqName ->
                    fqName == p1 || (if (p1.isRoot()) null else p1.parent()) == fqName
                }.takeIf { it.isNotEmpty() }?.let { matches ->
                    matches.entries.minByOrNull {
                        // When several keys match, the entry whose tail string is shortest wins;
                        // if no key matches, the result is null.
                        ReflectUtils.tail(it.key, p1).asString().length
                    }?.value
                }
            }
            17 -> {
                p1 as JavaAnnotation
                val holder = captured as OpHolder
                AnnotationMapper.mapAnnotation(holder.context, p1, holder.forTypeAnnotations)
            }
            18 -> {
                p1 as JavaTypeParameter
                val holder = captured as TypeParamHolder
                // A type parameter that is missing from the index map yields null. Otherwise its
                // final index is the offset plus the local index, so offset 2 and index 1 give 3.
                holder.typeParameterIndices[p1]?.let { index ->
                    holder.context.let { context ->
                        val childContext = ReflectUtils.withAnnotations(
                            ResolverContext(context.components, holder, context.qualifiers),
                            holder.owner.annotations,
                        )
                        LazyTypeParameter(
                            childContext,
                            p1,
                            holder.indexOffset + index,
                            holder.owner,
                        )
                    }
                }
            }
            19 -> {
                p1 as JavaMethod
                val holder = captured as MethodFilter
                if (holder.memberFilter.invoke(p1)) {
                    // Methods of non-interface classes pass as soon as the member filter accepts
                    // them; only interface methods go through the name checks below.
                    if (p1.containingClass.isInterface) {
                        when (p1.name.asString()) {
                            "equals" -> {
                                // equals is dropped only when its first parameter's class is
                                // java.lang.Object; an equals with no parameters, or with another
                                // parameter type, is kept.
                                val t = p1.valueParameters.getOrNull(0)?.type

                                if (t is JavaClassifierType) {
                                    t.classifier.let { ref ->
                                        if (ref is JavaClass && ref.fqName?.asString() == "java.lang.Object") {
                                            return false
                                        }
                                    }
                                }
                            }
                            "toString", "hashCode" -> if (p1.valueParameters.isEmpty()) {
                                return false
                            }
                        }
                    }

                    true
                } else false
            }
            20 -> {
                p1 as ModuleHolder2
                val thiz = captured as ReceiverHolder
                thiz.run {
                    // The argument is only type-checked; the copy takes its fields from the
                    // captured receiver, and the fourth argument records whether an outer scope
                    // exists.
                    ReceiverCopy(
                        context,
                        this,
                        classModel,
                        !(outerScope == null),
                        scopeFlag
                    )
                }
            }
            21 -> {
                p1 as SemanticsPropertyReceiver2
                (captured as SpliteratorHolder).run {
                    // Registers the java/util/Spliterator name with the default qualifier in both
                    // qualifier positions.
                    p1.addParameter("java/util/" + "Spliterator", Qualifiers.defaultQualifier, Qualifiers.defaultQualifier)
                }
                Unit
            }
            22 -> {
                p1 as CallableMemberDescriptor
                val holder = captured as ValueParameterDescriptor
                // Reads the parameter at the captured parameter's index, so p1 needs at least
                // index+1 value parameters, or the list lookup throws.
                p1.valueParameters[holder.index].type
            }
            23 -> {
                p1 as KotlinJvmBinaryClass
                val loader = captured as kotlin.reflect.jvm.internal.impl.load.kotlin.d
                val propertyMap = HashMap<Any, Any>()
                val methodMap = HashMap<Any, Any>()
                // Visiting the members fills the two maps through the visitor; the third map
                // passed to the storage starts empty.
                p1.visitMembers(
                    kotlin.reflect.jvm.internal.impl.load.kotlin.c(loader, propertyMap, p1, methodMap),
                    null
                )
                BinaryClassStorage(propertyMap, methodMap, HashMap<Any, Any>())
            }
            24 -> {
                (captured as MutableCollection<Any?>).add(p1)
                Unit
            }
            25 -> typeFor(p1 as ModuleDescriptor)
            26 -> typeFor(p1 as ModuleDescriptor)
            27 -> {
                p1 as FqNameHolder
                val holder = captured as BuiltInsHolder2

                val stream = holder.finder.findBuiltInsData(p1)
                // Returns null when the finder has no data for the package; a null fragment is
                // returned without being initialized.
                stream?.let {
                    val fragment = BuiltInsPackageFactory.create(
                        p1,
                        holder.storageManager,
                        holder.module,
                        it
                    )
                    fragment?.initialize(holder.components)
                    fragment
                }
            }
            28 -> {
                p1 as ClassLookupKey
                val holder = captured as ClassDescriptorFactory2
                val components = holder.components
                val classId = p1.classId
                // Registered class factories are tried first, in order, and the first non-null
                // class wins; deserialization runs only when every factory returns null.
                components.classFactories.firstNotNullOfOrNull { factory ->
                    factory.createClass(classId)
                } ?: run {
                    // Excluded class ids and ids with no class data, either on the key or from the
                    // finder, give null.
                    if (classId in ClassDescriptorFactory2.excludedClassIds) {
                        return@run null
                    }
                    val classData = p1.classData
                        ?: components.classDataFinder.findClassData(classId)
                        ?: return@run null
                    val nameResolver = classData.nameResolver
                    val classProto = classData.classProto
                    val metadataVersion = classData.metadataVersion
                    val sourceElement = classData.sourceElement

                    val outerClassId = classId.outerClassId()
                    val context = if (outerClassId == null) {
                        val fragment = ReflectUtils.packageFragments(
                            components.fragmentProvider,
                            classId.packageFqName()
                        ).firstOrNull {
                            // Non-deserialized package fragments are accepted as they are, while a
                            // deserialized fragment is used only if its scope lists the class's
                            // short name.
                            it !is DeserializedFragment ||
                                (it.getMemberScope() as kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.d)
                                    .f().contains(classId.shortClassName())
                        } ?: return@run null
                        holder.components.createContext(
                            fragment,
                            nameResolver,
                            ProtoTypeTable(classProto.typeTable),
                            VersionRequirements.fromTable(classProto.versionRequirementTable),
                            metadataVersion,
                            null
                        )
                    } else {
                        // A nested class first resolves its outer class through the same
                        // deserializer, then reuses the outer class's context, provided that the
                        // outer class lists this short name.
                        val outerClass = holder.deserializeClass(outerClassId, null) as? DeserializedClass
                            ?: return@run null
                        if (!outerClass.classMemberScope().f().contains(classId.shortClassName())) {
                            return@run null
                        }
                        outerClass.context
                    }
                    DeserializedClass(
                        context,
                        classProto,
                        nameResolver,
                        metadataVersion,
                        sourceElement
                    )
                }
            }
            else -> {
                // The key is only type-checked; the result is the fragment's source element, or
                // NO_SOURCE when that is null.
                p1 as ClassKeyHolder
                (captured as DeserializedFragment).sourceElement ?: SourceElement.NO_SOURCE
            }
        }
    }
}

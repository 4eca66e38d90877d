/*
 * Predicate over callable member descriptors, shared as INSTANCE. It answers true when a member's
 * name and the JVM signature of the first overridden member that matches OverrideFilter fall into
 * one of the special generic signature groups. It works out a SignatureKind but returns only
 * whether one was found.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

public final class SpecialBuiltinFilter extends LambdaBase implements Function1 {
    public static final SpecialBuiltinFilter INSTANCE = new SpecialBuiltinFilter(1);

    public SpecialBuiltinFilter(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        Object kind;
        CallableMemberDescriptor callableMemberDescriptor = (CallableMemberDescriptor) obj;
        RuntimeSupport.checkNotNull(callableMemberDescriptor, "it");
        if (DescriptorChecks.isApplicable(callableMemberDescriptor)) {
            int marker = SignatureRegistry.marker;
            QualifiedName name = callableMemberDescriptor.getName();
            DefaultValueKind defaultValueKind = null;
            // A name outside GenericSignatures.parameterNames never qualifies, and the override
            // lookup is then skipped.
            if (!GenericSignatures.parameterNames.contains(name)) {
                kind = null;
            } else {
                CallableMemberDescriptor overridden = OverriddenLookup.firstOverridden(callableMemberDescriptor, OverrideFilter.INSTANCE);
                if (overridden == null) {
                    kind = null;
                } else {
                    // A missing signature gives no kind, so the result is false.
                    String signature = ChangedFlags.jvmSignature(overridden);
                    if (signature == null) {
                        kind = null;
                    } else if (GenericSignatures.collectionSignatures.contains(signature)) {
                        kind = SignatureKind.ONE_COLLECTION_PARAMETER;
                    } else {
                        // Any signature that reaches this point gets a non-null kind, generic or
                        // non-generic, so the predicate answers true.
                        Object value = kotlin.collections.MapLookups.getValue(signature, GenericSignatures.defaultValueKinds);
                        if (value == DefaultValueKind.NULL) {
                            defaultValueKind = (DefaultValueKind) value;
                        }
                        if (defaultValueKind != null) {
                            kind = SignatureKind.OBJECT_PARAMETER_GENERIC;
                        } else {
                            kind = SignatureKind.OBJECT_PARAMETER_NON_GENERIC;
                        }
                    }
                }
            }
            if (kind != null) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }
}

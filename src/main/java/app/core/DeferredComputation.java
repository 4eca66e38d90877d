/*
 * Packs several lazily run computations into one Function0 and picks which one to run by the type
 * code fixed at construction. Each code reads receiver and argument in its own way. Code 0 records
 * a built-ins module once, and code 1 builds a simple type for a type-constructor owner. Codes 2
 * and above gather descriptors through collectMembers, which branches again on code 2 versus the
 * rest. Passing objects that do not match the code fails with ClassCastException.
 */
package app.core;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;

public final class DeferredComputation implements Function0 {
    public final int type;
    public final Object receiver;
    public final Object argument;

    public DeferredComputation(int type, Object receiver, Object argument) {
        this.type = type;
        this.receiver = receiver;
        this.argument = argument;
    }

    public final Collection collectMembers() {
        int type = this.type;
        Object receiver = this.receiver;
        switch (type) {
            case 2:
                ContributedScope scope = (ContributedScope) receiver;
                // Called only so that a null scope fails fast with NullPointerException before any
                // lookup.
                scope.getClass();
                // A HashSet, so a descriptor returned for more than one name is kept once.
                HashSet found = new HashSet();
                Iterator nameIterator = ((Set) scope.memberIndex.names.invoke()).iterator();
                while (nameIterator.hasNext()) {
                    DeclarationName name = (DeclarationName) nameIterator.next();
                    LookupSite location = LookupSite.FOR_NON_TRACKED_SCOPE;
                    found.addAll(scope.getContributedFunctions(name, location));
                    found.addAll(scope.getContributedVariables(name, location));
                }
                return found;
            default:
                DescriptorSet substituted = new DescriptorSet();
                Iterator descriptorIterator = ((OverridableFunction) receiver).getOverriddenDescriptors().iterator();
                while (descriptorIterator.hasNext()) {
                    // Each overridden descriptor is substituted with the argument, which for these
                    // codes must be a Substitutor.
                    substituted.add(((FunctionDescriptor) descriptorIterator.next()).substitute_3((Substitutor) this.argument));
                }
                return substituted;
        }
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Object receiver = this.receiver;
        switch (type) {
            case 0:
                BuiltInsLoaderBase builtInsLoaderBase = (BuiltInsLoaderBase) receiver;
                ModuleDescriptor2 currentModule = builtInsLoaderBase.builtInsModule;
                Object newModule = this.argument;
                // Setting is one-shot: a second call on the same loader throws AssertionError
                // naming both modules instead of replacing the first.
                if (currentModule != null) {
                    throw new AssertionError("Built-ins module is already set: " + builtInsLoaderBase.builtInsModule + " (attempting to reset to " + ((ModuleDescriptor2) newModule) + ")");
                }
                builtInsLoaderBase.builtInsModule = (ModuleDescriptor2) newModule;
                return null;
            case 1:
                TypeConstructorOwner owner = (TypeConstructorOwner) receiver;
                AttributeMap.KEY_INDEXER.getClass();
                AttributeMap attributeMap = AttributeMap.EMPTY;
                TypeConstructor typeConstructor = owner.getTypeConstructor();
                List emptyList = Collections.emptyList();
                LockedStorage storage = StorageHolder.NO_LOCKS;
                Preconditions.checkNotNull(storage, "NO_LOCKS");
                // The type gets empty attributes, no type arguments and false for the flag. Its
                // scope is a LazyScope over NO_LOCKS storage, and its supplier is handed this
                // computation with index 0.
                return ComposerDefaults.createSimpleType(attributeMap, typeConstructor, emptyList, false, new LazyScope(storage, new IndexedSupplier(0, this)));
            case 2:
                return collectMembers();
            default:
                return collectMembers();
        }
    }
}

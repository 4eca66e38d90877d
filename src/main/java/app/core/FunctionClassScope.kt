/*
 * Member scope for a function class descriptor that supplies one constructor for the plain and
 * suspend function kinds and none for any other kind.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

internal class FunctionClassScope(storageManager: StorageManager, containingClass: ClassDescriptor) :
    DeclaredMemberScope(storageManager, containingClass) {

    override fun getConstructors(): List<FunctionDescriptor> {
        // Throws ClassCastException unless the containing class is a FunctionClassDescriptor.
        val functionClass = containingDeclaration as FunctionClassDescriptor
        val kind = functionClass.functionTypeKind
        return when (kind) {
            FunctionKind -> listOf(NoOpSystemBridge.createFunctionClassDescriptor(functionClass, false))
            // The call is the same as the plain case, with the flag set to true for the suspend
            // kind.
            SuspendFunctionKind -> listOf(NoOpSystemBridge.createFunctionClassDescriptor(functionClass, true))
            else -> emptyList()
        }
    }
}

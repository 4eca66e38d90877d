/*
 * Collects fake-override member descriptors into the caller's list, calling VisibilityResolver.r
 * on each one first. When an inherited member is matched against a mutable descriptor from the
 * current class, it is passed to that descriptor's j method.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

import app.core.zw5;

public final class FakeOverrideCollector extends ActiveChecks {
    public final List collected;

    public FakeOverrideCollector(ArrayList arrayList) {
        // The caller's list is stored without copying, so later additions are visible to the
        // caller.
        this.collected = arrayList;
    }

    @Override
    public final void L(CallableMemberDescriptor ins, CallableMemberDescriptor fromCurrent) {
        zw5.s(fromCurrent, "fromCurrent");
        // Descriptors that are not MutableCallableDescriptor are left untouched.
        if (fromCurrent instanceof MutableCallableDescriptor) {
            ((MutableCallableDescriptor) fromCurrent).j(kotlin.reflect.jvm.internal.impl.descriptors.a_2.a, ins);
        }
    }

    @Override
    public final void w(CallableMemberDescriptor callableMemberDescriptor) {
        zw5.s(callableMemberDescriptor, "fakeOverride");
        VisibilityResolver.r(callableMemberDescriptor, null);
        this.collected.add(callableMemberDescriptor);
    }
}

/*
 * Concrete binding for the month-header layout. A static id-to-slot table drives mapBindings over
 * the root, and the resulting array is cast into the parent's eight view fields. Slot 0 holds the
 * root ConstraintLayout. There are no variables or observed fields, so the dirty-flag cycle only
 * schedules and clears passes without touching any view.
 */
package com.pelrerel.amiondroid.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrerel.amiondroid.presentation.R;

public class ShiftCalendarMonthHeaderViewBindingImpl extends ShiftCalendarMonthHeaderViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 follow the parent constructor's order, so this table and the casts below
        // must change together.
        sViewsWithIds.put(R.id.legend, 1);
        sViewsWithIds.put(R.id.legendText1, 2);
        sViewsWithIds.put(R.id.legendText2, 3);
        sViewsWithIds.put(R.id.legendText3, 4);
        sViewsWithIds.put(R.id.legendText4, 5);
        sViewsWithIds.put(R.id.legendText5, 6);
        sViewsWithIds.put(R.id.legendText6, 7);
        sViewsWithIds.put(R.id.legendText7, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ShiftCalendarMonthHeaderViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 9 slots: the root plus eight id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ShiftCalendarMonthHeaderViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Registers zero local fields, which matches onFieldChange handling none.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Schedules the first pass. hasPendingBindings stays true until executeBindings clears the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single flag 0x1; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for every id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The whole pass is clearing the flag; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change triggers a rebind.
        return false;
    }
}

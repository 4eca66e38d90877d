/*
 * Concrete binding for the header row that keeps one dirty-flag word. setUiModel stores a new
 * model and sets bit 0x1, and invalidateAll sets 0x2. When either bit is set, executeBindings
 * copies the model's title into the header TextView, or copies null when no model is set. Every
 * flag write happens under the instance lock, and a rebind is scheduled through requestRebind
 * rather than done inline.
 */
package com.pelrerel.amiondroid.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelrerel.amiondroid.presentation.BR;

public class WhoIsOnShiftHeaderBindingImpl extends WhoIsOnShiftHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;
    public WhoIsOnShiftHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout maps a single view, so mapBindings fills a one-slot array whose slot 0 is the
        // header TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private WhoIsOnShiftHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.header.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped, but 0x2 alone still
                // passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the uiModel id is handled; any other id returns false so the caller knows the
        // variable was not set.
        if (BR.uiModel == variableId) {
            setUiModel((com.pelrerel.amiondroid.presentation.features.whoison.allshifts.AllShiftsUiState.ShiftItemUiModel.Header) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUiModel(@Nullable com.pelrerel.amiondroid.presentation.features.whoison.allshifts.AllShiftsUiState.ShiftItemUiModel.Header UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.uiModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setUiModel that lands during binding raises
            // a fresh bit and triggers another pass. Example: flags of 0x3 after invalidateAll and
            // then setUiModel become the local value 0x3, and the field becomes 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String uiModelTitle = null;
        com.pelrerel.amiondroid.presentation.features.whoison.allshifts.AllShiftsUiState.ShiftItemUiModel.Header uiModel = mUiModel;

        if ((dirtyFlags & 0x3L) != 0) {
                if (uiModel != null) {
                    // read uiModel.title
                    uiModelTitle = uiModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.header, uiModelTitle);
        }
    }
}

/*
 * Binds a shift header row. On each rebind it puts the model's title in header, and shows divider
 * and noShiftsLabel together only when the model asks for the no-shifts label. Changes are tracked
 * in mDirtyFlags and applied in executeBindings. With no observable fields, only setUiModel or
 * invalidateAll starts a pass.
 */
package com.pelrerel.amiondroid.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrerel.amiondroid.presentation.BR;

public class YourScheduleShiftHeaderBindingImpl extends YourScheduleShiftHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // With no id-only views, every slot of the 4-element bindings array comes from a tagged
        // view: 0 is the root, 1 header, 2 noShiftsLabel and 3 divider.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bit 0x1 marks a new model and 0x2 a full rebind; -1 starts with all bits set.
     */
    private long mDirtyFlags = -1L;

    public YourScheduleShiftHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private YourScheduleShiftHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, so changes inside a Header already set appear only when
        // setUiModel or invalidateAll runs again.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.divider.setTag(null);
        this.header.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noShiftsLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only the full-rebind bit, which the 0x3 mask in executeBindings also
                // matches.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.uiModel == variableId) {
            setUiModel((com.pelrerel.amiondroid.presentation.features.yourschedule.YourScheduleUiState.ShiftsListItemUiModel.Header) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiModel(@Nullable com.pelrerel.amiondroid.presentation.features.yourschedule.YourScheduleUiState.ShiftsListItemUiModel.Header UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.uiModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a setUiModel call during this pass
            // schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelrerel.amiondroid.presentation.features.yourschedule.YourScheduleUiState.ShiftsListItemUiModel.Header uiModel = mUiModel;
        java.lang.String uiModelTitle = null;
        boolean uiModelShowNoShifts = false;

        // Matches a new model or a full rebind. For example, invalidateAll sets 0x2, 0x2 & 0x3 is
        // 2, and the views are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                    // A null model leaves the title null and the flag false, which clears the
                    // header text and hides both the divider and the label.
                    if (uiModel != null) {
                        // read uiModel.title
                        uiModelTitle = uiModel.getTitle();
                        // read uiModel.showNoShifts
                        uiModelShowNoShifts = uiModel.getShowNoShifts();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The divider and the label share one flag, so they appear and disappear together.
            com.pelrerel.amiondroid.presentation.utils.bindingadapters.ViewAdaptersKt.setIsVisible(this.divider, uiModelShowNoShifts, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.header, uiModelTitle);
            com.pelrerel.amiondroid.presentation.utils.bindingadapters.ViewAdaptersKt.setIsVisible(this.noShiftsLabel, uiModelShowNoShifts, false);
        }
    }
}

/*
 * Binds one shift row. The name, time, group, login and note texts come from the Shift model. A
 * Group is shown only when notes is non-empty, and time and group are shown only for shifts that
 * are not block shifts. setUiModel marks bits in mDirtyFlags and executeBindings applies them. No
 * fields are observed, so a changed model appears only after setUiModel or invalidateAll.
 */
package com.pelrerel.amiondroid.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrerel.amiondroid.presentation.BR;
import com.pelrerel.amiondroid.presentation.R;

public class YourScheduleShiftItemBindingImpl extends YourScheduleShiftItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // noteIcon and divider have ids but no expressions, so mapBindings places them at slots 7
        // and 8 of the 9-element array. Slots 0 to 6 hold the tagged, bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noteIcon, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView6;

    /**
     * Bit 0x1 marks a new model and 0x2 a full rebind; -1 starts with all bits set.
     */
    private long mDirtyFlags = -1L;

    public YourScheduleShiftItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private YourScheduleShiftItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here is 8 divider, 3 loginName, 5 note, 7 noteIcon, 4 shiftGroup, 2 shiftHour
        // and 1 shiftName, matching the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        // Only views located by tag have their tags cleared; divider and noteIcon, found by id,
        // are left as they are.
        this.loginName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This Group's visibility follows whether notes is non-empty. A ConstraintLayout Group
        // applies its visibility to the views it references.
        this.mboundView6 = (androidx.constraintlayout.widget.Group) bindings[6];
        this.mboundView6.setTag(null);
        this.note.setTag(null);
        this.shiftGroup.setTag(null);
        this.shiftHour.setTag(null);
        this.shiftName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only the full-rebind bit, which the 0x3 mask also matches.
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
            setUiModel((com.pelrerel.amiondroid.presentation.features.yourschedule.YourScheduleUiState.ShiftsListItemUiModel.Shift) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiModel(@Nullable com.pelrerel.amiondroid.presentation.features.yourschedule.YourScheduleUiState.ShiftsListItemUiModel.Shift UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.uiModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so there is nothing to react to.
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
        com.pelrerel.amiondroid.presentation.features.yourschedule.YourScheduleUiState.ShiftsListItemUiModel.Shift uiModel = mUiModel;
        java.lang.String uiModelNotes = null;
        java.lang.String uiModelShiftName = null;
        boolean uiModelIsBlockShift = false;
        boolean uiModelNotesEmpty = false;
        java.lang.String uiModelLogin = null;
        java.lang.String uiModelTime = null;
        java.lang.String uiModelGroup = null;
        boolean uiModelNotesEmptyNot = false;

        // Runs for a new model (0x1) or a full rebind (0x2). TextUtils.isEmpty treats both null
        // and "" as empty, so a row without notes hides the note Group.
        if ((dirtyFlags & 0x3L) != 0) {



                    // A null model leaves every text null and isBlockShift false.
                    if (uiModel != null) {
                        // read uiModel.notes
                        uiModelNotes = uiModel.getNotes();
                        // read uiModel.shiftName
                        uiModelShiftName = uiModel.getShiftName();
                        // read uiModel.isBlockShift
                        uiModelIsBlockShift = uiModel.isBlockShift();
                        // read uiModel.login
                        uiModelLogin = uiModel.getLogin();
                        // read uiModel.time
                        uiModelTime = uiModel.getTime();
                        // read uiModel.group
                        uiModelGroup = uiModel.getGroup();
                    }


                    // read android.text.TextUtils.isEmpty(uiModel.notes)
                    uiModelNotesEmpty = android.text.TextUtils.isEmpty(uiModelNotes);


                    // read !uiModel.isBlockShift
                    uiModelIsBlockShift = !uiModelIsBlockShift;
                    // read !android.text.TextUtils.isEmpty(uiModel.notes)
                    uiModelNotesEmptyNot = !uiModelNotesEmpty;
        }
        // By this point uiModelIsBlockShift holds the negation of isBlockShift, so shiftGroup and
        // shiftHour are visible only for non-block shifts. For example, isBlockShift true becomes
        // false and hides both, while a null model gives true and shows them with null text.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginName, uiModelLogin);
            com.pelrerel.amiondroid.presentation.utils.bindingadapters.ViewAdaptersKt.setIsVisible(this.mboundView6, uiModelNotesEmptyNot, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.note, uiModelNotes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shiftGroup, uiModelGroup);
            com.pelrerel.amiondroid.presentation.utils.bindingadapters.ViewAdaptersKt.setIsVisible(this.shiftGroup, uiModelIsBlockShift, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shiftHour, uiModelTime);
            com.pelrerel.amiondroid.presentation.utils.bindingadapters.ViewAdaptersKt.setIsVisible(this.shiftHour, uiModelIsBlockShift, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shiftName, uiModelShiftName);
        }
    }
}

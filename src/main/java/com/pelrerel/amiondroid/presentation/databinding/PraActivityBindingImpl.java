/*
 * Binds the PRA activity layout to a LiveData of PRAActivityUiState and feeds its bottom
 * navigation model into the included bottom_nav_view binding. This binding keeps its own dirty
 * bits but forwards invalidateAll, setLifecycleOwner and pending-binding checks to the nested
 * binding. Changes reach it through setUiState, LiveData emissions on field 0, and the nested
 * binding reporting on field 1. Each executeBindings pass ends by running the nested binding's
 * pass.
 */
package com.pelrerel.amiondroid.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.pelrerel.amiondroid.presentation.BR;
import com.pelrerel.amiondroid.presentation.R;

@SuppressWarnings("unchecked")
public class PraActivityBindingImpl extends PraActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (index 0) includes bottom_nav_view, whose binding lands in slot 1; the 4
        // matches the array size given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"bottom_nav_view"},
            new int[] {1},
            new int[] {com.pelrerel.amiondroid.presentation.R.layout.bottom_nav_view});
        // Slots 2 and 3 are the views found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragmentContainer, 2);
        sViewsWithIds.put(R.id.navHostFragment, 3);
    }
    /**
     * Slot 0 of the bindings array, the root of the layout.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // UpdateStatus: Identifies which properties have to 
    //               be updated in the next round.
    private long mDirtyFlags = -1L;

    public PraActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PraActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: field 0 is the uiState LiveData and field 1 is the nested bottom
        // navigation binding.
        super(bindingComponent, root, 2
            , (com.pelrerel.amiondroid.presentation.databinding.BottomNavViewBinding) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            );
        // Links the nested binding to this one as its container.
        setContainedBinding(this.bottomNavView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment; 0x4 alone passes the 0x5 test, so the bottom navigation model
                // is pushed on the next pass.
                mDirtyFlags = 0x4L;
        }
        // The nested binding keeps its own flags, so a full invalidation has to reach it
        // explicitly.
        bottomNavView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the nested binding counts as pending here, because this binding's
        // pass is what runs it.
        if (bottomNavView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.uiState == variableId) {
            setUiState((androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.pra.PRAActivityUiState>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiState(@Nullable androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.pra.PRAActivityUiState> UiState) {
        // Registers the LiveData under field 0, which onFieldChange routes to onChangeUiState.
        updateLiveDataRegistration(0, UiState);
        this.mUiState = UiState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.uiState);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so both bindings share one lifecycle owner.
        bottomNavView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUiState((androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.pra.PRAActivityUiState>) object, fieldId);
            case 1 :
                return onChangeBottomNavView((com.pelrerel.amiondroid.presentation.databinding.BottomNavViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiState(androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.pra.PRAActivityUiState> UiState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomNavView(com.pelrerel.amiondroid.presentation.databinding.BottomNavViewBinding BottomNavView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // No test in executeBindings checks 0x2. Its effect is to make mDirtyFlags
                    // non-zero so a pass runs, and every pass ends by executing the nested
                    // binding.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.pra.PRAActivityUiState> uiState = mUiState;
        com.pelrerel.amiondroid.presentation.features.pra.PRAActivityUiState uiStateValue = null;
        com.pelrerel.amiondroid.presentation.features.navigation.NavigationUiState.BottomNavUiModel uiStateValueBottomNavUiModel = null;

        // 0x5 covers a uiState change and full invalidation; a change reported only by the nested
        // binding (0x2) skips the model read.
        if ((dirtyFlags & 0x5L) != 0) {

                if (uiState != null) {
                    // read uiState.getValue()
                    uiStateValue = uiState.getValue();
                }

                if (uiStateValue != null) {
                    // read uiState.getValue().getBottomNavUiModel()
                    uiStateValueBottomNavUiModel = uiStateValue.getBottomNavUiModel();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null LiveData, value or model is passed on as a null model.
            this.bottomNavView.setUiModel(uiStateValueBottomNavUiModel);
        }
        // Runs after setUiModel, so the nested binding renders the new model in this same pass; it
        // runs on every pass whatever the flags are.
        executeBindingsOn(bottomNavView);
    }
    /* flag mapping
        flag 0 (0x1L): uiState
        flag 1 (0x2L): bottomNavView
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}

/*
 * Feeds the bottom navigation model from a LiveData of NavigationUiState into an included bottom
 * navigation binding. Two observed sources, the uiState LiveData and the included binding, are
 * tracked as bits in mDirtyFlags. Invalidation, pending-binding checks and the lifecycle owner are
 * forwarded to the included binding so parent and child stay in step. executeBindings re-reads the
 * state only when the state or invalidate-all bit is set, then runs the child's own pending
 * bindings on every pass.
 */
package com.pelrerel.amiondroid.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelrerel.amiondroid.presentation.BR;
import com.pelrerel.amiondroid.presentation.R;

public class NavigationActivityBindingImpl extends NavigationActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots in total; the include entry says the LinearLayout in slot 1 contains
        // the bottom_nav_view layout, whose binding goes in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
            new String[] {"bottom_nav_view"},
            new int[] {2},
            new int[] {R.layout.bottom_nav_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 5 are views found by id that carry no binding expressions; slot 0 holds the
        // DrawerLayout.
        sViewsWithIds.put(R.id.fragmentContainer, 3);
        sViewsWithIds.put(R.id.navHostFragment, 4);
        sViewsWithIds.put(R.id.drawerView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public NavigationActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the six slots, including the included layout's binding in slot 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NavigationActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: id 0 is the uiState LiveData and id 1 the included bottomNavView
        // binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.pelrerel.amiondroid.presentation.databinding.BottomNavViewBinding) bindings[2]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.google.android.material.navigation.NavigationView) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            );
        // Makes this binding the container of the included one, so a rebind the child requests is
        // scheduled through this binding.
        setContainedBinding(this.bottomNavView);
        this.drawerLayout.setTag(null);
        // The LinearLayout hosting the include has no public field; it is kept privately and its
        // tag cleared like the others.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; the included binding is invalidated too, so both
                // rebind everything on the next pass.
                mDirtyFlags = 0x4L;
        }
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
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it.
        if (bottomNavView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only uiState is accepted; any other id returns false.
        if (BR.uiState == variableId) {
            setUiState((androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.navigation.NavigationUiState>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so any LiveData the included binding observes is tied to the same owner as
        // this one.
        bottomNavView.setLifecycleOwner(lifecycleOwner);
    }

    public void setUiState(@Nullable androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.navigation.NavigationUiState> UiState) {
        // Replaces the LiveData watched under local id 0, then sets bit 0x1 so executeBindings
        // re-reads it.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<?>) UiState);
        this.mUiState = UiState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.uiState);
        super.requestRebind();
    }

    /**
     * @return true if the data was invalidated, false otherwise.
     */
    private boolean onChangeUiState(androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.navigation.NavigationUiState> UiState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomNavView(com.pelrerel.amiondroid.presentation.databinding.BottomNavViewBinding BottomNavView, int fieldId) {
        // Mirrors onChangeUiState for local id 1; the 0x2 bit it sets leads to a pass, and every
        // pass ends by running the child's bindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUiState((androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.navigation.NavigationUiState>) object, fieldId);
            case 1 :
                return onChangeBottomNavView((com.pelrerel.amiondroid.presentation.databinding.BottomNavViewBinding) object, fieldId);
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
        androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.navigation.NavigationUiState> uiState = mUiState;
        com.pelrerel.amiondroid.presentation.features.navigation.NavigationUiState.BottomNavUiModel androidxDatabindingViewDataBindingSafeUnboxUiStateGetValueGetBottomNavUiModel = null;
        com.pelrerel.amiondroid.presentation.features.navigation.NavigationUiState uiState1 = null;

        // Example: a state change alone gives 0x1, and 0x1 & 0x5 = 1, so the model is re-read;
        // after invalidateAll, 0x4 & 0x5 = 4 does the same. A null LiveData or value leaves the
        // model null, and that null is handed to setUiModel.
        if ((dirtyFlags & 0x5L) != 0) {



                    if (uiState != null) {
                        // read uiState.getValue()
                        uiState1 = uiState.getValue();
                    }


                    if (uiState1 != null) {
                        // read uiState.getValue().getBottomNavUiModel()
                        androidxDatabindingViewDataBindingSafeUnboxUiStateGetValueGetBottomNavUiModel = uiState1.getBottomNavUiModel();
                    }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.bottomNavView.setUiModel(androidxDatabindingViewDataBindingSafeUnboxUiStateGetValueGetBottomNavUiModel);
        }
        // Runs after setUiModel so the child applies the model just set in the same pass; it sits
        // outside any flag check, so it runs on every pass.
        executeBindingsOn(bottomNavView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiState
        flag 1 (0x2L): bottomNavView
    flag mapping end*/
}

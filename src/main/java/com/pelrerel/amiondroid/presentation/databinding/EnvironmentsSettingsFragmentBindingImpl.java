/*
 * Connects the environments settings layout's views to the uiState LiveData and the uiAction
 * handler, recording pending work in a bit mask of dirty flags. The setters, the LiveData change
 * callback and invalidateAll set bits and request a rebind. executeBindings later takes and clears
 * the mask under the object lock, reads the current state once and pushes text, enabled, checked,
 * visibility and shimmer values into the views. The included header shimmer binding is
 * invalidated, given the lifecycle owner and executed together with this one. One click listener
 * on the apply button forwards to uiAction.applyChanges when a handler is set.
 */
package com.pelrerel.amiondroid.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.pelrerel.amiondroid.presentation.BR;

/**
 * Implements the callback Listener so that the click object built in the constructor can route
 * clicks back to _internalCallbackOnClick.
 */
public class EnvironmentsSettingsFragmentBindingImpl extends EnvironmentsSettingsFragmentBinding implements com.pelrerel.amiondroid.presentation.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The mapped view array has 18 slots. The header shimmer layout is included inside the
        // view at slot 12, and its own binding is placed in slot 14.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(12,
            new String[] {"environments_settings_header_shimmer"},
            new int[] {14},
            new int[] {com.pelrerel.amiondroid.presentation.R.layout.environments_settings_header_shimmer});
        // These views have ids but no bound expressions. They get slots 15 to 17 so the
        // constructor can still hand them to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelrerel.amiondroid.presentation.R.id.toolbar, 15);
        sViewsWithIds.put(com.pelrerel.amiondroid.presentation.R.id.toolbarDivider, 16);
        sViewsWithIds.put(com.pelrerel.amiondroid.presentation.R.id.listDivider, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Binding of the included header shimmer layout, taken from slot 14. Each invalidate, pending
     * check, lifecycle change and execute on this binding is also applied to it.
     */
    @Nullable
    private final com.pelrerel.amiondroid.presentation.databinding.EnvironmentsSettingsHeaderShimmerBinding mboundView12;
    /**
     * Single click listener shared by every rebind. It is attached to the apply button only when
     * flag 0x4 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    // 0x1: uiState, 0x2: uiAction, 0x4: click listener binding
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root's view tree once and fills the 18-slot array used by the private
     * constructor.
     */
    public EnvironmentsSettingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 1 means that only the uiState LiveData is observed, and it uses local
     * field id 0. The argument order matches the base constructor, for example slot 8 is the apply
     * button and slot 11 is the list.
     */
    private EnvironmentsSettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.view.View) bindings[5]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[12]
            , (android.view.View) bindings[17]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (android.view.View) bindings[16]
            );
        // Clears the marker tags that mapBindings used to find these views, so the views' tags are
        // free again after mapping.
        this.applyChangesButton.setTag(null);
        this.current.setTag(null);
        this.currentEnvironment.setTag(null);
        this.dividerNoResults.setTag(null);
        this.editEnvironment.setTag(null);
        this.environments.setTag(null);
        this.headerDivider.setTag(null);
        this.headerShimmerLayout.setTag(null);
        this.listShimmerLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (com.pelrerel.amiondroid.presentation.databinding.EnvironmentsSettingsHeaderShimmerBinding) bindings[14];
        // Registers the included binding as a child of this binding.
        setContainedBinding(this.mboundView12);
        this.noResultsView.setTag(null);
        this.qaIndicatorSwitch.setTag(null);
        this.searchBar.setTag(null);
        this.searchDivider.setTag(null);
        // Stores this binding on the root view, so that a later bind on the same view finds it
        // instead of creating a new one.
        setRootTag(root);
        // listeners
        mCallback8 = new com.pelrerel.amiondroid.presentation.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills every view and attaches the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet it drives both branches of executeBindings. 0x4 & 0x5 is
                // 0x4, so the state views bind, and 0x4 & 0x4 is nonzero, so the listener is
                // attached.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the child as well; otherwise the included header would keep stale bindings
        // after a full invalidate.
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the child also counts, even when this binding's own mask is zero.
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches the layout's variable ids. An unknown id returns false, telling the caller that
        // this layout has no such variable.
        if (BR.uiState == variableId) {
            setUiState((androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.dynamicenvironments.EnvironmentSettingsUIState>) variable);
        }
        else if (BR.uiAction == variableId) {
            setUiAction((com.pelrerel.amiondroid.presentation.features.dynamicenvironments.EnvironmentSettingsUiAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiState(@Nullable androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.dynamicenvironments.EnvironmentSettingsUIState> UiState) {
        // Swaps the observer on local field 0 to the new LiveData, or removes it when given null.
        // This must happen before the state is read so that later posts trigger onFieldChange.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.dynamicenvironments.EnvironmentSettingsUIState>) UiState);
        this.mUiState = UiState;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings read the state again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.uiState);
        super.requestRebind();
    }
    @Override
    public void setUiAction(@Nullable com.pelrerel.amiondroid.presentation.features.dynamicenvironments.EnvironmentSettingsUiAction UiAction) {
        // Only stored and flagged with 0x2. No view update tests 0x2, because the click handler
        // reads mUiAction when the click happens.
        this.mUiAction = UiAction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.uiAction);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the same owner to the included binding so that its LiveData observation follows
        // the same lifecycle.
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the uiState LiveData registered in setUiState; no other field is
        // observed.
        switch (localFieldId) {
            case 0 :
                return onChangeUiState((androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.dynamicenvironments.EnvironmentSettingsUIState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiState(androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.dynamicenvironments.EnvironmentSettingsUIState> UiState, int fieldId) {
        // A new LiveData value arrives as BR._all. Returning true after setting 0x1 tells the base
        // class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and cleared under the lock, so a change made while views are being
        // updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String uiStateCurrentName = null;
        com.pelrerel.amiondroid.presentation.features.dynamicenvironments.EnvironmentSettingsUIState uiStateValue = null;
        boolean uiStateApplyButtonEnabled = false;
        androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.dynamicenvironments.EnvironmentSettingsUIState> uiState = mUiState;
        boolean uiStateIsLoading = false;
        boolean uiStateShowQaIndicator = false;
        java.lang.String uiStateGetNoResultsText = null;
        boolean loadingInvOne = false;
        boolean uiStateShowNoResults = false;

        // Mask 0x5 covers a uiState change (0x1) or a full invalidate (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // A null LiveData or a null value keeps the defaults: null texts and false flags.
                // loadingInvOne then becomes true, so the content views show, the shimmers stay
                // off, the apply button is disabled and no-results is hidden.
                if (uiState != null) {
                    // read uiState.getValue()
                    uiStateValue = uiState.getValue();
                }


                if (uiStateValue != null) {
                    // read uiState.getValue().getCurrentName()
                    uiStateCurrentName = uiStateValue.getCurrentName();
                    // read uiState.getValue().isApplyButtonEnabled()
                    uiStateApplyButtonEnabled = uiStateValue.isApplyButtonEnabled();
                    // read uiState.getValue().getNoResultsText()
                    uiStateGetNoResultsText = uiStateValue.getNoResultsText();
                    // read uiState.getValue().getShowNoResults()
                    uiStateShowNoResults = uiStateValue.getShowNoResults();
                    // read uiState.getValue().isLoading()
                    uiStateIsLoading = uiStateValue.isLoading();
                    // read uiState.getValue().getShowQaIndicator()
                    uiStateShowQaIndicator = uiStateValue.getShowQaIndicator();
                }

                // read !uiState.getValue().isLoading()
                loadingInvOne = !uiStateIsLoading;
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // Enabled state and visibility are independent: while not loading the button is shown,
            // but it stays disabled unless isApplyButtonEnabled.
            this.applyChangesButton.setEnabled(uiStateApplyButtonEnabled);
            // All the main content views share loadingInvOne, so they are visible exactly when the
            // shimmers are not.
            com.pelrerel.amiondroid.presentation.utils.bindingadapters.ViewAdaptersKt.setIsVisible(this.applyChangesButton, loadingInvOne, false);
            com.pelrerel.amiondroid.presentation.utils.bindingadapters.ViewAdaptersKt.setIsVisible(this.current, loadingInvOne, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentEnvironment, uiStateCurrentName);
            com.pelrerel.amiondroid.presentation.utils.bindingadapters.ViewAdaptersKt.setIsVisible(this.currentEnvironment, loadingInvOne, false);
            // The no-results divider and text follow showNoResults and do not depend on loading.
            com.pelrerel.amiondroid.presentation.utils.bindingadapters.ViewAdaptersKt.setIsVisible(this.dividerNoResults, uiStateShowNoResults, false);
            com.pelrerel.amiondroid.presentation.utils.bindingadapters.ViewAdaptersKt.setIsVisible(this.editEnvironment, loadingInvOne, false);
            com.pelrerel.amiondroid.presentation.utils.bindingadapters.ViewAdaptersKt.setIsVisible(this.environments, loadingInvOne, false);
            com.pelrerel.amiondroid.presentation.utils.bindingadapters.ViewAdaptersKt.setIsVisible(this.headerDivider, loadingInvOne, false);
            // The header shimmer receives no item layout. The list shimmer receives the item
            // shimmer layout id, which the adapter uses to fill its placeholder.
            com.pelrerel.amiondroid.presentation.utils.bindingadapters.ShimmerFrameLayoutAdaptersKt.showShimmer(this.headerShimmerLayout, uiStateIsLoading, null);
            com.pelrerel.amiondroid.presentation.utils.bindingadapters.ShimmerFrameLayoutAdaptersKt.showShimmer(this.listShimmerLayout, uiStateIsLoading, com.pelrerel.amiondroid.presentation.R.layout.environments_settings_item_shimmer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noResultsView, uiStateGetNoResultsText);
            com.pelrerel.amiondroid.presentation.utils.bindingadapters.ViewAdaptersKt.setIsVisible(this.noResultsView, uiStateShowNoResults, false);
            // Compares first, so the switch is touched only when the state disagrees with what is
            // already shown.
            if (this.qaIndicatorSwitch.isChecked() != uiStateShowQaIndicator) {
                this.qaIndicatorSwitch.setChecked(uiStateShowQaIndicator);
            }
            com.pelrerel.amiondroid.presentation.utils.bindingadapters.ViewAdaptersKt.setIsVisible(this.qaIndicatorSwitch, loadingInvOne, false);
            com.pelrerel.amiondroid.presentation.utils.bindingadapters.ViewAdaptersKt.setIsVisible(this.searchBar, loadingInvOne, false);
            com.pelrerel.amiondroid.presentation.utils.bindingadapters.ViewAdaptersKt.setIsVisible(this.searchDivider, loadingInvOne, false);
        }
        // The listener is attached only on a full invalidate, because mCallback8 never changes
        // between rebinds.
        if ((dirtyFlags & 0x4L) != 0) {

            this.applyChangesButton.setOnClickListener(mCallback8);
        }
        // Runs the included binding's pending work in the same pass as this binding's.
        executeBindingsOn(mboundView12);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.pelrerel.amiondroid.presentation.features.dynamicenvironments.EnvironmentSettingsUiAction uiAction = mUiAction;


        // uiAction != null
        boolean uiActionJavaLangObjectNull = false;



        // mUiAction is read once into a local. When no handler has been set, the click does
        // nothing.
        uiActionJavaLangObjectNull = (uiAction) != (null);
        if (uiActionJavaLangObjectNull) {


            // Every apply click ends here.
            uiAction.applyChanges();
        }
    }
}

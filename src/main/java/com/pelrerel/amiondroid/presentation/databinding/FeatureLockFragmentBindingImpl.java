/*
 * Implements the feature lock binding: it observes the UI state LiveData, copies its action-button
 * and security-message texts into the views, and wires the action button to call the current
 * action handler. Setters and LiveData change notices OR bits into mDirtyFlags (0x1 state, 0x2
 * action, 0x4 full invalidate) and request a rebind. executeBindings then snapshots and clears
 * those bits under the lock and applies only the updates the bits select. The click listener is
 * installed on the full invalidate and reads mUiAction each time it fires.
 */
package com.pelrerel.amiondroid.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrerel.amiondroid.presentation.BR;
import com.pelrerel.amiondroid.presentation.R;

import kotlin.Unit;

public class FeatureLockFragmentBindingImpl extends FeatureLockFragmentBinding implements com.pelrerel.amiondroid.presentation.generated.callback.Function0.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the lock icon needs an ID lookup, into slot 3. Slots 0 to 2 are the root, the
        // message and the button, whose tags the constructor clears.
        sViewsWithIds.put(R.id.lockIcon, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback7;

    public FeatureLockFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FeatureLockFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field, slot 0, for observing the UI state LiveData.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.actionButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.securityMessage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.pelrerel.amiondroid.presentation.generated.callback.Function0(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.uiState == variableId) {
            setUiState((androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.featurelock.FeatureLockUiState>) variable);
        }
        else if (BR.uiAction == variableId) {
            setUiAction((com.pelrerel.amiondroid.presentation.features.featurelock.FeatureLockUiAction) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUiAction(@Nullable com.pelrerel.amiondroid.presentation.features.featurelock.FeatureLockUiAction UiAction) {
        this.mUiAction = UiAction;
        synchronized(this) {
            // No view reads mUiAction directly, so bit 0x2 matches neither mask in
            // executeBindings. For example, flags of 0x2 alone rewrite nothing, and the new
            // handler is picked up on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.uiAction);
        super.requestRebind();
    }
    @Override
    public void setUiState(@Nullable androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.featurelock.FeatureLockUiState> UiState) {
        // Moves the observer to the new LiveData before storing it, so emissions from a replaced
        // instance stop marking this binding dirty.
        updateLiveDataRegistration(0, UiState);
        this.mUiState = UiState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.uiState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUiState((androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.featurelock.FeatureLockUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiState(androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.featurelock.FeatureLockUiState> UiState, int fieldId) {
        // Only a whole-object change (BR._all), which is how a LiveData emission is reported,
        // marks the state dirty. Returning true asks the base class to rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together means a change that arrives during the update
            // sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.featurelock.FeatureLockUiState> uiState = mUiState;
        com.pelrerel.amiondroid.presentation.features.featurelock.FeatureLockUiState uiStateGetValue = null;
        java.lang.String uiStateActionButtonText = null;
        java.lang.String uiStateSecurityMessageText = null;

        // Mask 0x5 covers a state change or a full invalidate. For example, flags 0x4 give 0x4 &
        // 0x5 = 0x4, so the texts are also filled on the first pass.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read uiState.getValue()
                    uiStateGetValue = (uiState != null) ? uiState.getValue() : null;

                // A null LiveData or a null current value leaves both texts null, and null is what
                // the views then receive.
                if (uiStateGetValue != null) {
                    // read uiState.getValue().getActionButtonText()
                    uiStateActionButtonText = uiStateGetValue.getActionButtonText();
                    // read uiState.getValue().getSecurityMessageText()
                    uiStateSecurityMessageText = uiStateGetValue.getSecurityMessageText();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, uiStateActionButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.securityMessage, uiStateSecurityMessageText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            com.pelrerel.amiondroid.presentation.utils.bindingadapters.ViewAdaptersKt.setOnClickLambda(this.actionButton, mCallback7);
        }
    }
    // callback impls
    @Override
    public final Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        com.pelrerel.amiondroid.presentation.features.featurelock.FeatureLockUiAction uiAction = mUiAction;
        boolean uiActionJavaLangObjectNull = false;

        // Copies mUiAction into a local once, so a concurrent setUiAction cannot null it between
        // the check and the call. With no handler set, a click does nothing.
        uiActionJavaLangObjectNull = (uiAction) != (null);
        if (uiActionJavaLangObjectNull) {

            uiAction.onActionButtonPressed();
        }
        return null;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

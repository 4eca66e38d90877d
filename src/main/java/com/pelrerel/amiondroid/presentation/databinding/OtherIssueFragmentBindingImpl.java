/*
 * Connects the other-issue screen's layout to a LiveData of OtherIssueUiState and an
 * OtherIssueUiAction. Setting either variable sets a bit in mDirtyFlags and requests a rebind, and
 * so does a LiveData emission reaching onFieldChange. The next executeBindings pass takes a
 * snapshot of the bits and clears them. It then enables or disables the submit button from the
 * current state and, after a full invalidation, attaches the click callback. A click reads the
 * state value at that moment and hands its input text to the action.
 */
package com.pelrerel.amiondroid.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrerel.amiondroid.presentation.BR;
import com.pelrerel.amiondroid.presentation.R;

@SuppressWarnings("unchecked")
public class OtherIssueFragmentBindingImpl extends OtherIssueFragmentBinding implements com.pelrerel.amiondroid.presentation.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so the bindings array is filled only from tagged views and the id table
     * below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by resource id, each mapped to its slot in the bindings array: the toolbar
        // to 2 and the text input to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.textInput, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 1 of the bindings array: the submit button whose enabled state and click listener this
     * class drives.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView1;
    /**
     * Click listener created with this binding as its listener and source id 1, which
     * _internalCallbackOnClick receives as sourceId.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // UpdateStatus: Identifies which properties have to 
    //               be updated in the next round.
    private long mDirtyFlags = -1L;

    public OtherIssueFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: 0 is the root layout, 1 is the button, and 2 and 3
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OtherIssueFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields; slot 0 is the uiState LiveData registered in
        // setUiState.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag now that the view has been mapped into the array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.button.MaterialButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.pelrerel.amiondroid.presentation.generated.callback.OnClickListener(this, 1);
        // Runs last, so every field is assigned before the first rebind is requested; it replaces
        // the -1 start value of mDirtyFlags with the invalidate-all bit alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending uiState or uiAction bits are dropped, because
                // 0x4 on its own already passes both the 0x5 test for the button state and the 0x4
                // test for the listener.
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
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was ignored.
        boolean variableSet = true;
        if (BR.uiState == variableId) {
            setUiState((androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.whoison.otherissue.OtherIssueUiState>) variable);
        }
        else if (BR.uiAction == variableId) {
            setUiAction((com.pelrerel.amiondroid.presentation.features.whoison.otherissue.OtherIssueUiAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiState(@Nullable androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.whoison.otherissue.OtherIssueUiState> UiState) {
        // Moves observation to this LiveData under local field id 0, the case that onFieldChange
        // routes to onChangeUiState.
        updateLiveDataRegistration(0, UiState);
        this.mUiState = UiState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.uiState);
        super.requestRebind();
    }
    @Override
    public void setUiAction(@Nullable com.pelrerel.amiondroid.presentation.features.whoison.otherissue.OtherIssueUiAction UiAction) {
        // Only stored and flagged: executeBindings never reads the action. For example, a pass
        // with dirtyFlags 0x2 fails both the 0x5 and 0x4 tests and changes no view, and the new
        // action takes effect on the next click.
        this.mUiAction = UiAction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.uiAction);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUiState((androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.whoison.otherissue.OtherIssueUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiState(androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.whoison.otherissue.OtherIssueUiState> UiState, int fieldId) {
        // A LiveData emission arrives with fieldId BR._all; marking bit 0x1 and returning true
        // tells the base class a rebind is needed.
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
            // The mask is copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.whoison.otherissue.OtherIssueUiState> uiState = mUiState;
        // Stays false when the LiveData or its value is null, so the button is disabled until a
        // state with the flag set is present.
        boolean uiStateEnableSubmitButton = false;
        com.pelrerel.amiondroid.presentation.features.whoison.otherissue.OtherIssueUiState uiStateValue = null;

        // 0x5 is the uiState bit or the invalidate-all bit. A fresh binding (0x4) or a new
        // emission (0x1) both pass; a change to uiAction alone (0x2) does not.
        if ((dirtyFlags & 0x5L) != 0) {

                if (uiState != null) {
                    // read uiState.getValue()
                    uiStateValue = uiState.getValue();
                }

                if (uiStateValue != null) {
                    // read uiState.getValue().getEnableSubmitButton()
                    uiStateEnableSubmitButton = uiStateValue.getEnableSubmitButton();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setEnabled(uiStateEnableSubmitButton);
        }
        // Only invalidateAll sets 0x4, so the listener is attached on the first pass and after
        // each full invalidation, not on every state change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    /**
     * sourceId is not examined because this layout has only one click callback. The action and the
     * LiveData are read from the fields at click time. If either is null, or the LiveData holds no
     * value, the click does nothing. The text submitted comes from the state's input text, not
     * from reading the EditText.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.whoison.otherissue.OtherIssueUiState> uiState = mUiState;
        com.pelrerel.amiondroid.presentation.features.whoison.otherissue.OtherIssueUiAction uiAction = mUiAction;
        boolean uiStateValueIsNotNull = false;
        boolean uiActionIsNotNull = false;
        boolean uiStateIsNotNull = false;

        uiActionIsNotNull = (uiAction) != (null);
        uiStateIsNotNull = (uiState) != (null);
        if ((uiActionIsNotNull) && (uiStateIsNotNull)) {

            // read uiState.getValue()
            com.pelrerel.amiondroid.presentation.features.whoison.otherissue.OtherIssueUiState uiStateValue = uiState.getValue();
            uiStateValueIsNotNull = (uiStateValue) != (null);

            if (uiStateValueIsNotNull) {
                // read uiState.getValue().getInputText()
                java.lang.String uiStateValueGetInputText = uiStateValue.getInputText();


                uiAction.submitIssue(uiStateValueGetInputText);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): uiState
        flag 1 (0x2L): uiAction
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}

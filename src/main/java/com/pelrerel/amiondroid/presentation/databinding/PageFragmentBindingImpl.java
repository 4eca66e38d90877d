/*
 * Drives the page screen from a LiveData of PageUiState and a PageUiAction. The character count,
 * the recipient line, the contact's shift name and the send button's enabled state all come from
 * the state. A send button click hands the contact id and the typed text to the action. Each
 * setter call or LiveData emission sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the bits, reads the state chain with null checks, writes the
 * text and enabled values together, and attaches the click callback only after a full
 * invalidation.
 */
package com.pelrerel.amiondroid.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelrerel.amiondroid.presentation.BR;
import com.pelrerel.amiondroid.presentation.R;

@SuppressWarnings("unchecked")
public class PageFragmentBindingImpl extends PageFragmentBinding implements com.pelrerel.amiondroid.presentation.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id fill bindings-array slots 5 to 8; the root, the send button and the
        // three tagged text views fill slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pageToolbar, 5);
        sViewsWithIds.put(R.id.recipientLayout, 6);
        sViewsWithIds.put(R.id.toLabel, 7);
        sViewsWithIds.put(R.id.pageTextInput, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor, with this binding as its listener and source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    // UpdateStatus: Identifies which properties have to 
    //               be updated in the next round.
    private long mDirtyFlags = -1L;

    public PageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 root, 1 send button, 2 contact name, 3 contact role, 4 characters text,
        // and 5 to 8 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields; only the uiState LiveData, at local field id 0,
        // is watched.
        super(bindingComponent, root, 1
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            );
        // Clears the tags of the views that were located by tag, now that they are mapped; the
        // views found by id are left alone.
        this.charactersTextView.setTag(null);
        this.contactName.setTag(null);
        this.contactRole.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sendButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.pelrerel.amiondroid.presentation.generated.callback.OnClickListener(this, 1);
        // Called after every field is assigned; it replaces the -1 start value with the
        // invalidate-all bit alone and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: 0x4 alone already passes both the 0x5 state test and the 0x4
                // listener test, so the earlier bits add nothing.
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
            setUiState((androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.whoison.page.PageUiState>) variable);
        }
        else if (BR.uiAction == variableId) {
            setUiAction((com.pelrerel.amiondroid.presentation.features.whoison.page.PageUiAction) variable);
        }
        else {
            // Variable ids this layout does not declare are reported back as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiState(@Nullable androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.whoison.page.PageUiState> UiState) {
        // Registers the LiveData under local field id 0, which onFieldChange routes to
        // onChangeUiState.
        updateLiveDataRegistration(0, UiState);
        this.mUiState = UiState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.uiState);
        super.requestRebind();
    }
    @Override
    public void setUiAction(@Nullable com.pelrerel.amiondroid.presentation.features.whoison.page.PageUiAction UiAction) {
        // executeBindings never reads the action; it is fetched from this field when the send
        // button is clicked, so a pass with only bit 0x2 set updates no view.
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
                return onChangeUiState((androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.whoison.page.PageUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiState(androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.whoison.page.PageUiState> UiState, int fieldId) {
        // Emissions arrive as BR._all; setting 0x1 and returning true lets the base class schedule
        // a rebind.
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
            // Snapshot, then clear, under the lock, so updates that arrive mid-pass are kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.whoison.page.PageUiState> uiState = mUiState;
        // These defaults stay when the LiveData, its value or the contact is null: the button ends
        // up disabled and the text views receive null.
        boolean uiStateValueEnableSendButton = false;
        java.lang.String uiStateValueCharactersText = null;
        android.content.res.Resources contactNameResources = null;
        java.lang.String uiStateValuePageContactStaffName = null;
        java.lang.String uiStateValuePageContactPager = null;
        java.lang.String uiStateValuePageContactShiftName = null;
        java.lang.String contactNameRecipientText = null;
        com.pelrerel.amiondroid.presentation.features.whoison.page.PageUiState.PageContactUiModel uiStateValuePageContact = null;
        com.pelrerel.amiondroid.presentation.features.whoison.page.PageUiState uiStateValue = null;

        // Runs when uiState changed (0x1) or on full invalidation (0x4). For example, dirtyFlags
        // 0x4 after construction gives 0x4 & 0x5 = 0x4, so the views are filled once even before
        // any state is set.
        if ((dirtyFlags & 0x5L) != 0) {

                if (uiState != null) {
                    // read uiState.getValue()
                    uiStateValue = uiState.getValue();
                }
                if (uiStateValue != null) {
                    // read uiState.getValue().getEnableSendButton()
                    uiStateValueEnableSendButton = uiStateValue.getEnableSendButton();
                    // read uiState.getValue().getCharactersText()
                    uiStateValueCharactersText = uiStateValue.getCharactersText();
                    // read uiState.getValue().getPageContact()
                    uiStateValuePageContact = uiStateValue.getPageContact();
                }
                // Contact fields are read only when both the state value and its page contact
                // exist.
                if (uiStateValuePageContact != null) {
                    // read uiState.getValue().getPageContact().getStaffName()
                    uiStateValuePageContactStaffName = uiStateValuePageContact.getStaffName();
                    // read uiState.getValue().getPageContact().getPager()
                    uiStateValuePageContactPager = uiStateValuePageContact.getPager();
                    // read uiState.getValue().getPageContact().getShiftName()
                    uiStateValuePageContactShiftName = uiStateValuePageContact.getShiftName();
                }
                // read contactName.getResources()
                contactNameResources = contactName.getResources();
                // recipient line built from staff name and pager
                contactNameRecipientText = contactNameResources.getString(R.string.pager_contact_recipient, uiStateValuePageContactStaffName, uiStateValuePageContactPager);
        }
        // All four view writes share the 0x5 test, so they always update together from one
        // snapshot of the state.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.charactersTextView, uiStateValueCharactersText);
            TextViewBindingAdapter.setText(this.contactName, contactNameRecipientText);
            TextViewBindingAdapter.setText(this.contactRole, uiStateValuePageContactShiftName);
            this.sendButton.setEnabled(uiStateValueEnableSendButton);
        }
        // Only invalidateAll sets 0x4, so the listener is attached on the first pass and after
        // each full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.sendButton.setOnClickListener(mCallback3);
        }
    }
    /**
     * sourceId is not checked because the send button is the only callback. Nothing is sent unless
     * the action, the LiveData, its current value and the page contact are all non-null. The id
     * comes from the contact and the text from the state's page text input, both read at click
     * time.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.whoison.page.PageUiState> uiState = mUiState;
        com.pelrerel.amiondroid.presentation.features.whoison.page.PageUiAction uiAction = mUiAction;
        boolean uiStateValueIsNotNull = false;
        boolean uiActionIsNotNull = false;
        boolean uiStateIsNotNull = false;
        com.pelrerel.amiondroid.presentation.features.whoison.page.PageUiState.PageContactUiModel uiStateValuePageContact = null;
        boolean uiStateValuePageContactIsNotNull = false;
        com.pelrerel.amiondroid.presentation.features.whoison.page.PageUiState uiStateValue = null;

        uiActionIsNotNull = (uiAction) != (null);
        uiStateIsNotNull = (uiState) != (null);
        if ((uiActionIsNotNull) && (uiStateIsNotNull)) {

            // read uiState.getValue()
            uiStateValue = uiState.getValue();
            uiStateValueIsNotNull = (uiStateValue) != (null);

            if (uiStateValueIsNotNull) {

                // read uiState.getValue().getPageContact()
                uiStateValuePageContact = uiStateValue.getPageContact();
                uiStateValuePageContactIsNotNull = (uiStateValuePageContact) != (null);
                if (uiStateValuePageContactIsNotNull) {

                    // read uiState.getValue().getPageTextInput()
                    java.lang.String uiStateValuePageTextInput = uiStateValue.getPageTextInput();

                    uiAction.sendPage(uiStateValuePageContact.getId(), uiStateValuePageTextInput);
                }
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): uiState
        flag 1 (0x2L): uiAction
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}

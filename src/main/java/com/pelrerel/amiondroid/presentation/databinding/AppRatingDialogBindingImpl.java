/*
 * Binds an AppRatingUiState LiveData to the rating dialog's title, description and action buttons.
 * setUiState, or setVariable with BR.uiState, registers the LiveData in observable slot 0, sets
 * dirty bit 1 and requests a rebind; a later value change arrives through onFieldChange and sets
 * the same bit. executeBindings takes and clears the flags under the instance lock, reads the
 * current state once and pushes texts and visibility into the views. The five rating buttons and
 * their toggle group are only located by id here and receive no values.
 */
package com.pelrerel.amiondroid.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.pelrerel.amiondroid.presentation.BR;
import com.pelrerel.amiondroid.presentation.R;
import com.pelrerel.amiondroid.presentation.features.apprating.AppRatingUiState;
import com.pelrerel.amiondroid.presentation.utils.bindingadapters.ViewAdaptersKt;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textview.MaterialTextView;

public class AppRatingDialogBindingImpl extends AppRatingDialogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 5 to 10 of the bindings array, for views that have an id but no bound
     * expressions. Slots 0 to 4 hold the root and the four views whose tags the constructor
     * clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the uiState variable or its value changed, and bit 2 means invalidateAll ran.
     * Starting at -1 sets every bit, so the first executeBindings always passes its check.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ratingButtonGroup, 5);
        sparseIntArray.put(R.id.frustrating, 6);
        sparseIntArray.put(R.id.could_be_better, 7);
        sparseIntArray.put(R.id.fine, 8);
        sparseIntArray.put(R.id.good, 9);
        sparseIntArray.put(R.id.love_it, 10);
    }

    public AppRatingDialogBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings fills an 11-slot array, the root plus ten views; the count must reach the
        // highest index used, 10 for love_it.
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, the one registered in setUiState, so any other id
        // reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeUiState((LiveData) object, fieldId);
    }

    private boolean onChangeUiState(LiveData<AppRatingUiState> liveData, int fieldId) {
        // Only a BR._all notification marks the state dirty. Any other field id returns false and
        // leaves the views untouched.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // com.pelrerel.amiondroid.presentation.databinding.AppRatingDialogBinding
    public void setUiState(@Nullable LiveData<AppRatingUiState> liveData) {
        // Registers the new LiveData in slot 0, replacing any earlier registration there, before
        // storing it, so that later value changes reach onFieldChange.
        updateLiveDataRegistration(0, liveData);
        this.mUiState = liveData;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.uiState);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags in one synchronized block means a change flagged while
            // the views are being updated stays set for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LiveData<AppRatingUiState> liveData = this.mUiState;
        // Masking with 3 accepts either bit. For example, after invalidateAll the flags are 2, and
        // 2 & 3 = 2, so the views refresh even though uiState itself was not reassigned.
        long uiStateDirty = dirtyFlags & 3;
        String description = null;
        String positiveButtonText = null;
        String title = null;
        boolean descriptionIsVisible = false;
        boolean actionButtonIsVisible = false;
        if (uiStateDirty != 0) {
            // A null LiveData, or one without a value, leaves every text null and both visibility
            // flags false.
            AppRatingUiState value = liveData != null ? liveData.getValue() : null;
            if (value != null) {
                actionButtonIsVisible = value.getActionButtonIsVisible();
                positiveButtonText = value.getPositiveButtonText();
                title = value.getTitle();
                descriptionIsVisible = value.getDescriptionIsVisible();
                description = value.getDescription();
            }
        }
        if (uiStateDirty != 0) {
            TextViewBindingAdapter.setText(this.description, description);
            ViewAdaptersKt.setIsVisible(this.description, descriptionIsVisible, false);
            // The negative and positive buttons read the same actionButtonIsVisible flag, so they
            // are always shown or hidden together.
            ViewAdaptersKt.setIsVisible(this.negativeButton, actionButtonIsVisible, false);
            TextViewBindingAdapter.setText(this.positiveButton, positiveButtonText);
            ViewAdaptersKt.setIsVisible(this.positiveButton, actionButtonIsVisible, false);
            TextViewBindingAdapter.setText(this.title, title);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the flags, because bit 2 alone is enough to pass the mask
            // in executeBindings.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Routes the generic variable setter to setUiState. The cast throws ClassCastException if
        // the object is neither null nor a LiveData.
        if (BR.uiState == variableId) {
            setUiState((LiveData) object);
            return true;
        }
        return false;
    }

    private AppRatingDialogBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Array slots are 1 title, 2 description, 3 negative button, 4 positive button, 5 toggle
        // group, and 6 to 10 the five rating buttons.
        super(component, view, 1, (MaterialButton) bindings[7], (MaterialTextView) bindings[2], (MaterialButton) bindings[8],
                (MaterialButton) bindings[6], (MaterialButton) bindings[9], (MaterialButton) bindings[10], (MaterialButton) bindings[3],
                (MaterialButton) bindings[4], (MaterialButtonToggleGroup) bindings[5], (MaterialTextView) bindings[1]);
        // Clears the tags that mapBindings used to find these views, then tags the root with this
        // binding so a later bind on the same view can find it.
        this.description.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        this.title.setTag(null);
        setRootTag(view);
        // Forces a first full bind before any state has been set.
        invalidateAll();
    }
}

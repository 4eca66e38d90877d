/*
 * Binds the your-schedule screen layout to a LiveData of YourScheduleUiState and to a
 * YourScheduleAction. It shows or hides the loading view, shimmer, empty group and no-claimed
 * group, and wires the no-claimed OK button. Each setter records what changed as a bit in
 * mDirtyFlags and requests a rebind; executeBindings later takes and clears those bits and updates
 * only the views tied to them. The uiState LiveData is observed at local field slot 0, so a new
 * value reaches onFieldChange, sets bit 0x1 and causes another pass. Button clicks go through
 * mCallback9 to _internalCallbackOnClick, which calls whatever action is held at click time.
 */
package com.pelrerel.amiondroid.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrerel.amiondroid.presentation.BR;
import com.pelrerel.amiondroid.presentation.R;
import com.pelrerel.amiondroid.presentation.generated.callback.OnClickListener;

public class YourScheduleFragmentBindingImpl extends YourScheduleFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // mapBindings stores each view with one of these ids at the given index of the 14-slot
        // bindings array. These views carry no expressions; slots 0 to 5 hold the root and the
        // views that are bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.yourScheduleShifts, 6);
        sViewsWithIds.put(R.id.yourScheduleNoClaimedBackground, 7);
        sViewsWithIds.put(R.id.yourScheduleNoClaimedIcon, 8);
        sViewsWithIds.put(R.id.yourScheduleNoClaimedTitle, 9);
        sViewsWithIds.put(R.id.yourScheduleNoClaimedDescription, 10);
        sViewsWithIds.put(R.id.yourScheduleEmptyBackground, 11);
        sViewsWithIds.put(R.id.yourScheduleEmptyIcon, 12);
        sViewsWithIds.put(R.id.yourScheduleEmptyTitle, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    /**
     * Bit 0x1 means uiState changed, 0x2 means uiAction changed and 0x4 means a full rebind.
     * Starting at -1 sets every bit, so a binding is pending from construction.
     */
    private long mDirtyFlags = -1L;

    public YourScheduleFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, covering slots 0 to 13 as read in the constructor
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private YourScheduleFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; slot 0 is used for the uiState LiveData.
        super(bindingComponent, root, 1
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.view.View) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags on the bound views are cleared once mapBindings has placed them in the array.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.shimmer.setTag(null);
        this.yourScheduleEmpty.setTag(null);
        this.yourScheduleNoClaimed.setTag(null);
        this.yourScheduleNoClaimedOkButton.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback9 = new OnClickListener(this, 1);
        // Marks a full rebind, so the first executeBindings pass sets all visibilities and
        // attaches the button listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, leaving only the full-rebind bit. executeBindings
                // treats 0x4 as covering both the uiState views (mask 0x5) and the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any change bit is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an unknown id. A value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.uiState == variableId) {
            setUiState((androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.yourschedule.YourScheduleUiState>) variable);
        }
        else if (BR.uiAction == variableId) {
            setUiAction((com.pelrerel.amiondroid.presentation.features.yourschedule.YourScheduleAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiState(@Nullable androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.yourschedule.YourScheduleUiState> UiState) {
        // Moves observation from any previous LiveData to this one at local field 0, so its value
        // changes call onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, UiState);
        this.mUiState = UiState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.uiState);
        super.requestRebind();
    }
    @Override
    public void setUiAction(@Nullable com.pelrerel.amiondroid.presentation.features.yourschedule.YourScheduleAction UiAction) {
        this.mUiAction = UiAction;
        synchronized(this) {
            // executeBindings reads no view state from uiAction, and the click handler reads
            // mUiAction directly, so this bit on its own updates nothing.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.uiAction);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUiState((androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.yourschedule.YourScheduleUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiState(androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.yourschedule.YourScheduleUiState> UiState, int fieldId) {
        // Only BR._all, the id that a LiveData value change arrives with, marks the state dirty.
        // Returning true asks for a rebind.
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
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean uiStateShowLoading = false;
        com.pelrerel.amiondroid.presentation.features.yourschedule.YourScheduleUiState uiStateGetValue = null;
        androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.yourschedule.YourScheduleUiState> uiState = mUiState;
        boolean uiStateShowEmpty = false;
        boolean uiStateShowMissingClaimed = false;

        // Mask 0x5 matches a uiState change or a full rebind. For example, after only setUiAction,
        // dirtyFlags is 0x2, 0x2 & 0x5 is 0, and this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                    if (uiState != null) {
                        // read uiState.getValue()
                        uiStateGetValue = uiState.getValue();
                    }


                    // If there is no LiveData, or the LiveData holds null, all three flags stay
                    // false and the loading, empty and no-claimed views are all hidden.
                    if (uiStateGetValue != null) {
                        // read uiState.getValue().getShowEmpty()
                        uiStateShowEmpty = uiStateGetValue.getShowEmpty();
                        // read uiState.getValue().getShowMissing()
                        uiStateShowMissingClaimed = uiStateGetValue.getShowMissing();
                        // read uiState.getValue().isLoading()
                        uiStateShowLoading = uiStateGetValue.isLoading();
                    }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The same loading flag drives both the plain loading view and the shimmer, which is
            // given a layout resource to show.
            com.pelrerel.amiondroid.presentation.utils.bindingadapters.ViewAdaptersKt.setIsVisible(this.mboundView4, uiStateShowLoading, false);
            com.pelrerel.amiondroid.presentation.utils.bindingadapters.ShimmerFrameLayoutAdaptersKt.showShimmer(this.shimmer, uiStateShowLoading, R.layout.who_is_on_shimmer);
            com.pelrerel.amiondroid.presentation.utils.bindingadapters.ViewAdaptersKt.setIsVisible(this.yourScheduleEmpty, uiStateShowEmpty, false);
            com.pelrerel.amiondroid.presentation.utils.bindingadapters.ViewAdaptersKt.setIsVisible(this.yourScheduleNoClaimed, uiStateShowMissingClaimed, false);
        }
        // The listener is attached only on a full rebind, which happens once after construction
        // and again after each invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.yourScheduleNoClaimedOkButton.setOnClickListener(mCallback9);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // uiAction != null
        boolean uiActionJavaLangObjectNull = false;
        // mUiAction is read at click time, so a click before any action is set does nothing. A
        // later setUiAction takes effect without a rebind.
        com.pelrerel.amiondroid.presentation.features.yourschedule.YourScheduleAction uiAction = mUiAction;



        uiActionJavaLangObjectNull = (uiAction) != (null);
        if (uiActionJavaLangObjectNull) {


            uiAction.onClaimSchedule();
        }
    }
}

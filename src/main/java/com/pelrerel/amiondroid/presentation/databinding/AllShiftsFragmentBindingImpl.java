/*
 * Connects all_shifts_fragment's views to the uiState LiveData and the uiAction receiver declared
 * in AllShiftsFragmentBinding. Setters and LiveData change notices only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under a lock and updates
 * just the views the set bits cover. Bit 0x1 marks a uiState change, 0x2 a uiAction change, and
 * 0x4 a full invalidation, which also attaches the three click listeners. Clicks arrive in
 * _internalCallbackOnClick keyed by listener id and are forwarded to whatever uiAction is current.
 */
package com.pelrerel.amiondroid.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.pelrerel.amiondroid.presentation.BR;
import com.pelrerel.amiondroid.presentation.R;
import com.pelrerel.amiondroid.presentation.features.whoison.allshifts.AllShiftsUiAction;
import com.pelrerel.amiondroid.presentation.features.whoison.allshifts.AllShiftsUiState;
import com.pelrerel.amiondroid.presentation.generated.callback.OnClickListener;

public class AllShiftsFragmentBindingImpl extends AllShiftsFragmentBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps views that carry only an id to their slots in the 12-entry bindings array, slots 9 to
    // 11, which the super call casts into the emptyCalendar fields.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.emptyCalendarIcon, 9);
    sViewsWithIds.put(R.id.emptyCalendarTitle, 10);
    sViewsWithIds.put(R.id.emptyCalendarBody, 11);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * This scroll view and mboundView7 both have their visibility driven by showEmptyDayView in
   * executeBindings.
   */
  @NonNull
  private final NestedScrollView mboundView5;

  @NonNull
  private final ConstraintLayout mboundView7;

  /**
   * Each of the three click listeners is created once in the constructor with its own id and
   * forwards to _internalCallbackOnClick.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback6;

  @Nullable
  private final android.view.View.OnClickListener mCallback4;

  @Nullable
  private final android.view.View.OnClickListener mCallback5;

  /**
   * Pending-update bits, guarded by synchronized(this); the constructor's invalidateAll replaces
   * this starting value with 0x4.
   */
  private long mDirtyFlags = -1L;

  public AllShiftsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the inflated tree and fills a 12-slot array, finding tagged views and the
    // id-only views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private AllShiftsFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 1 local field (the uiState LiveData slot) and the public views by slot; for example,
    // slot 6 is emailAdminButton and slots 9 to 11 are the empty-calendar views.
    super(bindingComponent, root, 1
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (com.google.android.material.textview.MaterialTextView) bindings[11]
        , (android.widget.ImageView) bindings[9]
        , (com.google.android.material.textview.MaterialTextView) bindings[10]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8]
        );
    // Clears the tags mapBindings used to find each bound view; setRootTag then stores this
    // binding on the root.
    this.emailAdminButton.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (androidx.core.widget.NestedScrollView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
    this.mboundView7.setTag(null);
    this.shiftsGroup.setTag(null);
    this.shiftsGroupArrow.setTag(null);
    this.shiftsLogin.setTag(null);
    this.shiftsPerDayRecyclerView.setTag(null);
    this.shimmer.setTag(null);
    setRootTag(root);
    // listeners
    mCallback6 = new OnClickListener(this, 3);
    mCallback4 = new OnClickListener(this, 1);
    mCallback5 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x4 alone still selects both branches in
        // executeBindings: 0x4 & 0x5 and 0x4 & 0x4 are both non-zero.
        mDirtyFlags = 4L;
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the uiState LiveData registered in setUiState; no other id is registered,
    // so any other id reports no change.
    switch (localFieldId) {
        case 0 :
            return onChangeUiState((androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.whoison.allshifts.AllShiftsUiState>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeUiState(LiveData<AllShiftsUiState> UiState, int fieldId) {
    // A LiveData emission arrives as BR._all and marks only the uiState bit, so the next pass
    // refreshes the state views but leaves the listeners alone.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Lets generic callers set variables by BR id; returns false for any id this layout does not
    // declare.
    if (BR.uiState == variableId) {
      setUiState((androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.whoison.allshifts.AllShiftsUiState>) variable);
    }
    else if (BR.uiAction == variableId) {
      setUiAction((com.pelrerel.amiondroid.presentation.features.whoison.allshifts.AllShiftsUiAction) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUiState(@Nullable LiveData<AllShiftsUiState> UiState) {
    // Registers the new LiveData under local field 0 so that its later emissions reach
    // onFieldChange, then stores it for executeBindings to read.
    updateLiveDataRegistration(0, (LiveData<?>) UiState);
    this.mUiState = UiState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.uiState);
    super.requestRebind();
  }
  @Override
  public void setUiAction(@Nullable AllShiftsUiAction UiAction) {
    // The value is only stored and flagged: executeBindings checks the masks 0x5 and 0x4, and
    // neither contains 0x2, so no view changes here; the click handlers read mUiAction when a
    // click happens.
    this.mUiAction = UiAction;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.uiAction);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags in one locked step means a change that lands during this pass
      // sets a fresh bit and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<AllShiftsUiState> uiState = mUiState;
    java.lang.String uiStateLoginNameOnView = null;
    com.pelrerel.amiondroid.presentation.features.whoison.allshifts.AllShiftsUiState uiStateGetValue = null;
    java.lang.String uiStateGroupNameOnView = null;
    boolean uiStateGetDayShiftsLoading = false;
    boolean uiStateShowEmptyDayView = false;
    boolean uiStateShowDayShifts = false;

    // Example: after only setUiState, flags are 0x1, so 0x1 & 0x5 reads the state, while 0x1 & 0x4
    // is zero and the listeners stay as they were.
    if ((dirtyFlags & 0x5L) != 0) {



        // A null LiveData or a null current value keeps the defaults above, so every visibility
        // and loading argument below is false and both texts are null.
        if (uiState != null) {
            // read uiState.getValue()
            uiStateGetValue = uiState.getValue();
        }


        if (uiStateGetValue != null) {
            // read uiState.getValue().getDayShiftsLoading()
            uiStateGetDayShiftsLoading = uiStateGetValue.getDayShiftsLoading();
            // read uiState.getValue().getLoginNameOnView()
            uiStateLoginNameOnView = uiStateGetValue.getLoginNameOnView();
            // read uiState.getValue().getGroupNameOnView()
            uiStateGroupNameOnView = uiStateGetValue.getGroupNameOnView();
            // read uiState.getValue().getShowEmptyDayView()
            uiStateShowEmptyDayView = uiStateGetValue.getShowEmptyDayView();
            // read uiState.getValue().getShowDayShifts()
            uiStateShowDayShifts = uiStateGetValue.getShowDayShifts();
        }
    }
    // Runs only on a full invalidation, so the listeners are attached once rather than on every
    // state change.
    if ((dirtyFlags & 0x4L) != 0) {

      this.emailAdminButton.setOnClickListener(mCallback6);
      this.shiftsGroup.setOnClickListener(mCallback4);
      this.shiftsGroupArrow.setOnClickListener(mCallback5);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // The scroll view and the inner container both follow showEmptyDayView, while the recycler
      // view follows showDayShifts.
      com.pelrerel.amiondroid.presentation.utils.bindingadapters.ViewAdaptersKt.setIsVisible(this.mboundView5, uiStateShowEmptyDayView, false);
      com.pelrerel.amiondroid.presentation.utils.bindingadapters.ViewAdaptersKt.setIsVisible(this.mboundView7, uiStateShowEmptyDayView, false);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shiftsGroup, uiStateGroupNameOnView);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shiftsLogin, uiStateLoginNameOnView);
      com.pelrerel.amiondroid.presentation.utils.bindingadapters.ViewAdaptersKt.setIsVisible(this.shiftsPerDayRecyclerView, uiStateShowDayShifts, false);
      // The loading flag drives the shimmer, and who_is_on_shimmer is passed along as its layout.
      com.pelrerel.amiondroid.presentation.utils.bindingadapters.ShimmerFrameLayoutAdaptersKt.showShimmer(this.shimmer, uiStateGetDayShiftsLoading, com.pelrerel.amiondroid.presentation.R.layout.who_is_on_shimmer);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

    // These ids match those given to the listeners in the constructor; ids 1 and 2, the group text
    // and its arrow, both call onGroupSelectedClicked.
    switch(sourceId) {
      case 3: {
        // Read at click time, so the latest setUiAction applies without a rebind; a null receiver
        // makes the click do nothing.
        com.pelrerel.amiondroid.presentation.features.whoison.allshifts.AllShiftsUiAction uiAction = mUiAction;
        // uiAction != null
        boolean uiActionJavaLangObjectNull = false;



        uiActionJavaLangObjectNull = (uiAction) != (null);
        if (uiActionJavaLangObjectNull) {



            uiAction.onEmailAdminClicked();
        }
        break;
      }
      case 1: {
        com.pelrerel.amiondroid.presentation.features.whoison.allshifts.AllShiftsUiAction uiAction = mUiAction;
        // uiAction != null
        boolean uiActionJavaLangObjectNull = false;



        uiActionJavaLangObjectNull = (uiAction) != (null);
        if (uiActionJavaLangObjectNull) {



            uiAction.onGroupSelectedClicked();
        }
        break;
      }
      case 2: {
        com.pelrerel.amiondroid.presentation.features.whoison.allshifts.AllShiftsUiAction uiAction = mUiAction;
        // uiAction != null
        boolean uiActionJavaLangObjectNull = false;



        uiActionJavaLangObjectNull = (uiAction) != (null);
        if (uiActionJavaLangObjectNull) {



            uiAction.onGroupSelectedClicked();
        }
        break;
      }
    }
  }
}

/*
 * Concrete binding for the who-is-on screen. It maps the layout's views into slots, observes the
 * uiState LiveData as local field 0, and turns state changes into view updates in executeBindings.
 * Three dirty bits drive the work: 0x1 for uiState (set by its setter or a LiveData change), 0x2
 * for uiAction, and 0x4 for the full initial pass. executeBindings reads the current
 * WhoIsOnUiState, toggles the first-run group's visibility and hands the calendar model to the
 * calendar view. On the full pass it also wires the OK button to a listener that forwards clicks
 * to uiAction.onFtueOkClicked.
 */
package com.pelrerel.amiondroid.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrerel.amiondroid.presentation.BR;
import com.pelrerel.amiondroid.presentation.R;

public class WhoIsOnFragmentBindingImpl extends WhoIsOnFragmentBinding implements com.pelrerel.amiondroid.presentation.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 (calendar, OK button, ftueViews) are absent from this table because
        // mapBindings finds them by their binding tags. The constructor clears those tags later.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tabs, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
        sViewsWithIds.put(R.id.ftue_view, 7);
        sViewsWithIds.put(R.id.whoIsOnFtueIcon, 8);
        sViewsWithIds.put(R.id.whoIsOnFtueTitle, 9);
        sViewsWithIds.put(R.id.whoIsOnFtueDescription, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public WhoIsOnFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 11 slots: the root, three tagged views and seven id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WhoIsOnFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the uiState LiveData, which setUiState registers as id 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (com.pelrerel.amiondroid.presentation.features.whoison.calendar.AmionCalendarView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.ftueViews.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shiftCalendar.setTag(null);
        this.whoIsOnFtueOkButton.setTag(null);
        setRootTag(root);
        // A single listener is created once. Its source id 1 is what _internalCallbackOnClick
        // receives, and it is attached only on a full pass.
        mCallback2 = new com.pelrerel.amiondroid.presentation.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone marks a full pass. Since 0x4 & 0x5 = 0x4 and 0x4 & 0x4 = 0x4, it runs
                // both the state block and the button wiring.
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
        // Dispatches by BR id to the typed setters.
        if (BR.uiState == variableId) {
            setUiState((androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.whoison.WhoIsOnUiState>) variable);
        }
        else if (BR.uiAction == variableId) {
            setUiAction((com.pelrerel.amiondroid.presentation.features.whoison.WhoIsOnUiAction) variable);
        }
        else {
            // Any other id returns false, so the caller learns the variable is not used here.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiState(@Nullable androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.whoison.WhoIsOnUiState> UiState) {
        // Registration comes before assignment: the previous LiveData is released and the new one
        // observed as field 0, so its value changes reach onFieldChange.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<?>) UiState);
        this.mUiState = UiState;
        synchronized(this) {
            // 0x1 makes the next pass re-read the state and update ftueViews and the calendar.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.uiState);
        super.requestRebind();
    }
    @Override
    public void setUiAction(@Nullable com.pelrerel.amiondroid.presentation.features.whoison.WhoIsOnUiAction UiAction) {
        this.mUiAction = UiAction;
        synchronized(this) {
            // executeBindings tests only 0x5 and 0x4, so a pass with just 0x2 set touches no view;
            // the action is read when the button is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.uiAction);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the only one; any other id returns false.
                return onChangeUiState((androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.whoison.WhoIsOnUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiState(androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.whoison.WhoIsOnUiState> UiState, int fieldId) {
        // LiveData changes arrive as BR._all. Marking 0x1 and returning true lets the base class
        // schedule a rebind.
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
            // Takes a snapshot of the flags and clears them under the lock, so changes that arrive
            // during the pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.whoison.WhoIsOnUiState> androidxLifecycleLiveDataValueGetterUiState = null;
        com.pelrerel.amiondroid.presentation.features.whoison.calendar.AmionCalendarView.AmionCalendarUiModel uiModelBindUiModelShiftCalendarUiModel = null;
        com.pelrerel.amiondroid.presentation.features.whoison.WhoIsOnUiState uiStateModel = null;
        boolean uiModelBindUiModelShowFtue = false;
        com.pelrerel.amiondroid.presentation.features.whoison.calendar.AmionCalendarView.AmionCalendarUiModel uiModelBindUiModelCalendarUiModel = null;

        androidxLifecycleLiveDataValueGetterUiState = mUiState;
        // 0x5 means uiState changed (0x1) or a full pass (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                if (androidxLifecycleLiveDataValueGetterUiState != null) {
                    // If the LiveData or its value is null, showFtue stays false and both calendar
                    // models stay null.
                    uiStateModel = androidxLifecycleLiveDataValueGetterUiState.getValue();
                }


                if (uiStateModel != null) {
                    uiModelBindUiModelShowFtue = uiStateModel.getShowFtue();
                    uiModelBindUiModelCalendarUiModel = uiStateModel.getCalendarUiModel();
                }


                uiModelBindUiModelShiftCalendarUiModel = uiModelBindUiModelCalendarUiModel;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The ftueViews visibility follows showFtue, and the calendar receives the model,
            // which may be null.
            com.pelrerel.amiondroid.presentation.utils.bindingadapters.ViewAdaptersKt.setIsVisible(this.ftueViews, uiModelBindUiModelShowFtue, false);
            com.pelrerel.amiondroid.presentation.bases.BaseDataBindingCustomViewKt.bindUiModel(this.shiftCalendar, uiModelBindUiModelShiftCalendarUiModel);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full pass. The listener reads mUiAction on each click, so changing
            // the action needs no rewiring.
            this.whoIsOnFtueOkButton.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean uiActionJavaLangObjectNull = false;
        // sourceId is not consulted because this binding creates only one callback.
        com.pelrerel.amiondroid.presentation.features.whoison.WhoIsOnUiAction uiAction = mUiAction;



        uiActionJavaLangObjectNull = (uiAction) != (null);
        // A click before setUiAction, or after it is set to null, does nothing.
        if (uiActionJavaLangObjectNull) {




            uiAction.onFtueOkClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}

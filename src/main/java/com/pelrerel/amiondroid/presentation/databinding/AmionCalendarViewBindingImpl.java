/*
 * Drives amion_calendar_view from an AmionCalendarUiModel and manages the included weekday-header
 * binding alongside it. Setting the model sets bit 0x2 in mDirtyFlags, child change notices set
 * 0x1, and invalidateAll sets 0x4. executeBindings consumes these bits to toggle the progress bar,
 * then always runs the child's pending bindings. Invalidation, pending checks and the lifecycle
 * owner are each passed on to the child so both bindings stay in step.
 */
package com.pelrerel.amiondroid.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelrerel.amiondroid.presentation.BR;
import com.pelrerel.amiondroid.presentation.features.whoison.calendar.AmionCalendarView;

public class AmionCalendarViewBindingImpl extends AmionCalendarViewBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots in total; view slot 1 holds an include of shift_calendar_month_header_view,
    // whose binding is placed at slot 3, which the super call casts to weekDayHeader.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(1, new String[] {"shift_calendar_month_header_view"}, new int[] {3}, new int[] {com.pelrerel.amiondroid.presentation.R.layout.shift_calendar_month_header_view});
    // Id-only views go to slots 4 to 7, matching the casts for frame, monthHeader, calendar and
    // divider.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.pelrerel.amiondroid.presentation.R.id.frame, 4);
    sViewsWithIds.put(com.pelrerel.amiondroid.presentation.R.id.monthHeader, 5);
    sViewsWithIds.put(com.pelrerel.amiondroid.presentation.R.id.calendar, 6);
    sViewsWithIds.put(com.pelrerel.amiondroid.presentation.R.id.divider, 7);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final ConstraintLayout mboundView1;

  private long mDirtyFlags = -1L;

  public AmionCalendarViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private AmionCalendarViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.pelrerel.amiondroid.presentation.features.whoison.calendar.AmionCalendarWidget) bindings[6]
        , (android.view.View) bindings[7]
        , (com.pelrerel.amiondroid.presentation.features.whoison.calendar.AmionCalendarViewContainer) bindings[4]
        , (com.google.android.material.textview.MaterialTextView) bindings[5]
        , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[2]
        , (com.pelrerel.amiondroid.presentation.databinding.ShiftCalendarMonthHeaderViewBinding) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.progressBar.setTag(null);
    // Marks weekDayHeader as contained in this binding, whose executeBindings runs the child's
    // bindings on each pass.
    setContainedBinding(this.weekDayHeader);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4L;
    }
    // The child is invalidated too, so a full pass also refreshes the included header.
    weekDayHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending child work counts as pending here, since this binding's executeBindings runs the
    // child's bindings.
    if (weekDayHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.uiModel == variableId) {
      setUiModel((com.pelrerel.amiondroid.presentation.features.whoison.calendar.AmionCalendarView.AmionCalendarUiModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUiModel(@Nullable AmionCalendarView.AmionCalendarUiModel UiModel) {
    // Sets 0x2, which falls inside the 0x6 mask that executeBindings checks before reading
    // getLoading.
    this.mUiModel = UiModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.uiModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included header observes against the same lifecycle as this binding.
    this.weekDayHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeWeekDayHeader((com.pelrerel.amiondroid.presentation.databinding.ShiftCalendarMonthHeaderViewBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeWeekDayHeader(ShiftCalendarMonthHeaderViewBinding WeekDayHeader, int fieldId) {
    // Sets 0x1, which lies outside the 0x6 mask, so the next pass leaves the progress bar alone
    // and only runs the child's bindings.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.pelrerel.amiondroid.presentation.features.whoison.calendar.AmionCalendarView.AmionCalendarUiModel uiModel = mUiModel;
    boolean uiModelGetLoading = false;

    // Example: after setUiModel the flags are 0x2, and 0x2 & 0x6 is non-zero, so getLoading is
    // read; a null model leaves it false.
    if ((dirtyFlags & 0x6L) != 0) {



        if (uiModel != null) {
            // read uiModel.getLoading()
            uiModelGetLoading = uiModel.getLoading();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // The progress bar's visibility follows the model's loading flag.
      com.pelrerel.amiondroid.presentation.utils.bindingadapters.ViewAdaptersKt.setIsVisible(this.progressBar, uiModelGetLoading, false);
    }
    // Runs on every pass, after this binding's own views, so the header catches up each time.
    executeBindingsOn(weekDayHeader);
  }
}

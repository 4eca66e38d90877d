/*
 * Concrete binding for a shift row. setUiModel stores the Shift model and sets dirty bit 0x1, and
 * invalidateAll sets 0x2. When either bit is set, executeBindings reads every model field once and
 * writes the texts, the dot tint and the visibility flags to the views. The dot shows unless
 * dotColor is -1, the shift name and hour show unless the model is a block shift, and the note
 * group shows only when notes are non-empty. The noteIcon and divider views are mapped by id but
 * never written here.
 */
package com.pelrerel.amiondroid.presentation.databinding;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelrerel.amiondroid.presentation.BR;
import com.pelrerel.amiondroid.presentation.R;
import com.pelrerel.amiondroid.presentation.features.whoison.allshifts.AllShiftsUiState;
import com.pelrerel.amiondroid.presentation.utils.bindingadapters.ViewAdaptersKt;

public class WhoIsOnShiftItemBindingImpl extends WhoIsOnShiftItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // noteIcon and divider are found by id and placed in slots 8 and 9 of the ten-slot bindings
    // array; mapBindings fills the other slots from the layout.
    sViewsWithIds.put(R.id.noteIcon, 8);
    sViewsWithIds.put(R.id.divider, 9);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final androidx.constraintlayout.widget.Group mboundView7;

  /**
   * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
   */
  private long mDirtyFlags = -1L;
  public WhoIsOnShiftItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private WhoIsOnShiftItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[1]
        , (com.google.android.material.textview.MaterialTextView) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[4]
        , (com.google.android.material.textview.MaterialTextView) bindings[5]
        );
    // Each mapped view has its tag cleared after mapping, and setRootTag then marks the root with
    // this binding.
    this.dot.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView7 = (androidx.constraintlayout.widget.Group) bindings[7];
    this.mboundView7.setTag(null);
    this.note.setTag(null);
    this.shiftHour.setTag(null);
    this.shiftName.setTag(null);
    this.staffName.setTag(null);
    this.staffType.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, so a pending 0x1 is cleared, but 0x2 still passes the 0x3
      // test in executeBindings.
      mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.uiModel == variableId) {
      setUiModel((com.pelrerel.amiondroid.presentation.features.whoison.allshifts.AllShiftsUiState.ShiftItemUiModel.Shift) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUiModel(
      @Nullable AllShiftsUiState.ShiftItemUiModel.Shift UiModel) {
    this.mUiModel = UiModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.uiModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset under the lock, so a model set mid-bind raises a bit again and
      // schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String uiModelNotes = null;
    java.lang.String uiModelTime = null;
    java.lang.String uiModelShiftName = null;
    com.pelrerel.amiondroid.presentation.features.whoison.allshifts.AllShiftsUiState.ShiftItemUiModel.Shift uiModel = mUiModel;
    java.lang.String uiModelStaffName = null;
    java.lang.String uiModelStaffType = null;
    boolean uiModelIsBlockShift = false;
    boolean isNoteEmpty = false;
    boolean isDotVisible = false;
    boolean isShiftVisible = false;
    boolean isNoteVisible = false;
    int uiModelDotColor = 0;

    if ((dirtyFlags & 0x3L) != 0) {
      // With a null model every field keeps its default. Null notes hide the note group,
      // isBlockShift stays false so the name and hour stay shown, and dotColor 0 differs from -1,
      // so the dot stays visible with tint value 0.
      if (uiModel != null) {
        // read uiModel.notes
        uiModelNotes = uiModel.getNotes();
        // read uiModel.time
        uiModelTime = uiModel.getTime();
        // read uiModel.shiftName
        uiModelShiftName = uiModel.getShiftName();
        // read uiModel.staffName
        uiModelStaffName = uiModel.getStaffName();
        // read uiModel.staffType
        uiModelStaffType = uiModel.getStaffType();
        // read uiModel.isBlockShift
        uiModelIsBlockShift = uiModel.isBlockShift();
        // read uiModel.dotColor
        uiModelDotColor = uiModel.getDotColor();
      }
      // read android.text.TextUtils.isEmpty(uiModel.notes)
      isNoteEmpty = TextUtils.isEmpty(uiModelNotes);
      // read uiModel.dotColor != -1
      isDotVisible = (uiModelDotColor) != (-1);
      // read !uiModel.isBlockShift
      isShiftVisible = !uiModelIsBlockShift;
      // read !isNoteEmpty
      isNoteVisible = !isNoteEmpty;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // background tint lists exist from API 21 on
      if (getBuildSdkInt() >= 21) {
        this.dot.setBackgroundTintList(ColorStateList.valueOf(uiModelDotColor));
      }
      ViewAdaptersKt.setIsVisible(this.dot, isDotVisible, false);
      ViewAdaptersKt.setIsVisible(this.mboundView7, isNoteVisible, false);
      // Text is written whatever the visibility, so a hidden view still holds the current model's
      // value.
      TextViewBindingAdapter.setText(this.note, uiModelNotes);
      TextViewBindingAdapter.setText(this.shiftHour, uiModelTime);
      ViewAdaptersKt.setIsVisible(this.shiftHour, isShiftVisible, false);
      TextViewBindingAdapter.setText(this.shiftName, uiModelShiftName);
      ViewAdaptersKt.setIsVisible(this.shiftName, isShiftVisible, false);
      TextViewBindingAdapter.setText(this.staffName, uiModelStaffName);
      TextViewBindingAdapter.setText(this.staffType, uiModelStaffType);
    }
  }
}

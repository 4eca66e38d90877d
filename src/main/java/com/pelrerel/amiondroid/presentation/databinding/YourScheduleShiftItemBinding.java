/*
 * Abstract binding for one shift row in layout your_schedule_shift_item. It holds the row's seven
 * views and the bindable Shift model, and leaves setUiModel to a subclass that writes the model
 * into the views. The static inflate overloads create the layout, attached or not, and the bind
 * overloads wrap a view that is already inflated. The non-deprecated overloads pass a null
 * component and first read DataBinderMapperHolder.mapper.
 */
package com.pelrerel.amiondroid.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.pelrerel.amiondroid.presentation.R;
import com.pelrerel.amiondroid.presentation.features.yourschedule.YourScheduleUiState;
import com.google.android.material.textview.MaterialTextView;

import com.pelrerel.amiondroid.presentation.databinding.DataBinderMapperHolder;

public abstract class YourScheduleShiftItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView loginName;

  @NonNull
  public final MaterialTextView note;

  @NonNull
  public final ImageView noteIcon;

  @NonNull
  public final MaterialTextView shiftGroup;

  @NonNull
  public final MaterialTextView shiftHour;

  @NonNull
  public final MaterialTextView shiftName;

  /**
   * Last Shift passed to setUiModel, read by getUiModel and by the subclass during binding.
   */
  @Bindable
  public YourScheduleUiState.ShiftsListItemUiModel.Shift mUiModel;

  /**
   * Views arrive in the order the subclass pulls them from its bindings array. Swapping two
   * arguments of the same type, such as two of the four MaterialTextViews, would still compile but
   * bind the wrong views.
   */
  public YourScheduleShiftItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView loginName, MaterialTextView note, ImageView noteIcon,
      MaterialTextView shiftGroup, MaterialTextView shiftHour, MaterialTextView shiftName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.loginName = loginName;
    this.note = note;
    this.noteIcon = noteIcon;
    this.shiftGroup = shiftGroup;
    this.shiftHour = shiftHour;
    this.shiftName = shiftName;
  }

  public abstract void setUiModel(@Nullable YourScheduleUiState.ShiftsListItemUiModel.Shift uiModel);

  @Nullable
  public YourScheduleUiState.ShiftsListItemUiModel.Shift getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static YourScheduleShiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // read forces the binding support class to be initialized
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static YourScheduleShiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same mapper read as in the three-argument inflate, done before inflating.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static YourScheduleShiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view.
    return ViewDataBinding.<YourScheduleShiftItemBinding>inflateInternal(inflater, R.layout.your_schedule_shift_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static YourScheduleShiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<YourScheduleShiftItemBinding>inflateInternal(inflater, R.layout.your_schedule_shift_item, root, attachToRoot, component);
  }

  public static YourScheduleShiftItemBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Passes a null component and leaves the lookup to the deprecated overload.
    return bind(view, null);
  }

  @Deprecated
  public static YourScheduleShiftItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view is expected to be the root of
    // your_schedule_shift_item.
    return (YourScheduleShiftItemBinding)bind(component, view, R.layout.your_schedule_shift_item);
  }
}

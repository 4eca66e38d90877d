/*
 * Abstract binding for the shift header layout. It holds the divider, header text and no-shifts
 * label views plus the bindable Header model, and leaves setUiModel to a subclass that updates
 * those views. The static inflate and bind methods produce an instance for
 * your_schedule_shift_header, either by inflating the layout or by wrapping an existing view. The
 * non-deprecated overloads pass a null component.
 */
package com.pelrerel.amiondroid.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.pelrerel.amiondroid.presentation.R;
import com.pelrerel.amiondroid.presentation.features.yourschedule.YourScheduleUiState;

import com.pelrerel.amiondroid.presentation.databinding.DataBinderMapperHolder;

public abstract class YourScheduleShiftHeaderBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView noShiftsLabel;

  /**
   * Holds the last model passed to setUiModel; getUiModel returns it, and the subclass reads it
   * when binding.
   */
  @Bindable
  public YourScheduleUiState.ShiftsListItemUiModel.Header mUiModel;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks.
   */
  public YourScheduleShiftHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView header, TextView noShiftsLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.header = header;
    this.noShiftsLabel = noShiftsLabel;
  }

  public abstract void setUiModel(@Nullable YourScheduleUiState.ShiftsListItemUiModel.Header uiModel);

  @Nullable
  public YourScheduleUiState.ShiftsListItemUiModel.Header getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static YourScheduleShiftHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // read forces the binding support class to be initialized
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static YourScheduleShiftHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same mapper read as in the three-argument inflate, so the holder class is loaded before
    // inflating.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static YourScheduleShiftHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<YourScheduleShiftHeaderBinding>inflateInternal(inflater, R.layout.your_schedule_shift_header, null, false, component);
  }

  @Deprecated
  @NonNull
  public static YourScheduleShiftHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<YourScheduleShiftHeaderBinding>inflateInternal(inflater, R.layout.your_schedule_shift_header, root, attachToRoot, component);
  }

  public static YourScheduleShiftHeaderBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Passes a null component and leaves the lookup to the deprecated overload.
    return bind(view, null);
  }

  @Deprecated
  public static YourScheduleShiftHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view is expected to be the root of
    // your_schedule_shift_header.
    return (YourScheduleShiftHeaderBinding)bind(component, view, R.layout.your_schedule_shift_header);
  }
}

/*
 * Wraps the who_is_on_shift_header layout as a typed binding with one TextView named header and a
 * bindable Header ui model. Callers get an instance from inflate or bind, and each of these ends
 * in ViewDataBinding's inflateInternal or bind with that layout id. They then pass the model to
 * setUiModel, which WhoIsOnShiftHeaderBindingImpl implements by putting the model's title into the
 * TextView.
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
import com.pelrerel.amiondroid.presentation.features.whoison.allshifts.AllShiftsUiState;

import com.pelrerel.amiondroid.presentation.databinding.DataBinderMapperHolder;

public abstract class WhoIsOnShiftHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView header;

  @Bindable
  public AllShiftsUiState.ShiftItemUiModel.Header mUiModel;

  public WhoIsOnShiftHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }

  /**
   * Abstract, so the concrete binding can store the model, mark it dirty and schedule a rebind.
   */
  public abstract void setUiModel(@Nullable AllShiftsUiState.ShiftItemUiModel.Header uiModel);

  @Nullable
  public AllShiftsUiState.ShiftItemUiModel.Header getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static WhoIsOnShiftHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // touching the shared mapper makes sure it is initialised
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // A null component selects the four-argument overload below, which hands root and attachToRoot
    // straight to inflateInternal.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static WhoIsOnShiftHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading the holder's static field initialises DataBinderMapperHolder before inflating; the
    // two-argument call then inflates with no parent, so attachToRoot is false.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static WhoIsOnShiftHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WhoIsOnShiftHeaderBinding>inflateInternal(inflater, R.layout.who_is_on_shift_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WhoIsOnShiftHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WhoIsOnShiftHeaderBinding>inflateInternal(inflater, R.layout.who_is_on_shift_header, null, false, component);
  }

  public static WhoIsOnShiftHeaderBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static WhoIsOnShiftHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (WhoIsOnShiftHeaderBinding)bind(component, view, R.layout.who_is_on_shift_header);
  }
}

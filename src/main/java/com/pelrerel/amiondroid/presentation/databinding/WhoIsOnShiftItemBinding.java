/*
 * Typed handle for the who_is_on_shift_item layout. It holds final references to the row's dot and
 * divider views, the note text and icon, the shift hour and name, and the staff name and type,
 * plus the bindable Shift model. Instances come from the inflate and bind factories, which resolve
 * the layout through ViewDataBinding by its layout id. setUiModel is abstract and is implemented
 * by the concrete binding that maps the model's fields onto these views.
 */
package com.pelrerel.amiondroid.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.pelrerel.amiondroid.presentation.R;
import com.pelrerel.amiondroid.presentation.features.whoison.allshifts.AllShiftsUiState;
import com.google.android.material.textview.MaterialTextView;

import com.pelrerel.amiondroid.presentation.databinding.DataBinderMapperHolder;

public abstract class WhoIsOnShiftItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final View dot;

  @NonNull
  public final MaterialTextView note;

  @NonNull
  public final ImageView noteIcon;

  @NonNull
  public final MaterialTextView shiftHour;

  @NonNull
  public final MaterialTextView shiftName;

  @NonNull
  public final MaterialTextView staffName;

  @NonNull
  public final MaterialTextView staffType;

  @Bindable
  public AllShiftsUiState.ShiftItemUiModel.Shift mUiModel;

  /**
   * The view arguments arrive in the order the concrete binding picks them out of its mapped
   * array, so that caller must pass them in this parameter order.
   */
  public WhoIsOnShiftItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, View dot, MaterialTextView note, ImageView noteIcon,
      MaterialTextView shiftHour, MaterialTextView shiftName, MaterialTextView staffName,
      MaterialTextView staffType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.dot = dot;
    this.note = note;
    this.noteIcon = noteIcon;
    this.shiftHour = shiftHour;
    this.shiftName = shiftName;
    this.staffName = staffName;
    this.staffType = staffType;
  }

  public abstract void setUiModel(@Nullable AllShiftsUiState.ShiftItemUiModel.Shift uiModel);

  @Nullable
  public AllShiftsUiState.ShiftItemUiModel.Shift getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static WhoIsOnShiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // touching the shared mapper makes sure it is initialised
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static WhoIsOnShiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Reading the mapper holder initialises DataBinderMapperHolder first; the two-argument
    // overload then inflates with no parent and no component.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static WhoIsOnShiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every public inflate call ends here; root and attachToRoot go unchanged to inflateInternal
    // together with this layout id.
    return ViewDataBinding.<WhoIsOnShiftItemBinding>inflateInternal(inflater, R.layout.who_is_on_shift_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WhoIsOnShiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WhoIsOnShiftItemBinding>inflateInternal(inflater, R.layout.who_is_on_shift_item, null, false, component);
  }

  public static WhoIsOnShiftItemBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // The two-argument call resolves to the component overload below with a null component, and
    // that overload casts the ViewDataBinding result to this type.
    return bind(view, null);
  }

  @Deprecated
  public static WhoIsOnShiftItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (WhoIsOnShiftItemBinding)bind(component, view, R.layout.who_is_on_shift_item);
  }
}

/*
 * Gives typed access to the shift_calendar_month_header_view layout: a legend LinearLayout and
 * seven legend TextViews numbered 1 to 7. Instances come from two sources: the inflate overloads,
 * which build the layout, and bind, which wraps a view already inflated from it. In both cases
 * ViewDataBinding resolves the concrete class from the layout resource id. The overloads without a
 * component forward null to the deprecated variants that carry one, so only two library entry
 * points are reached.
 */
package com.pelrerel.amiondroid.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.pelrerel.amiondroid.presentation.R;

import com.pelrerel.amiondroid.presentation.databinding.DataBinderMapperHolder;

/**
 * Exposes views only and declares no bindable variables or setters.
 */
public abstract class ShiftCalendarMonthHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout legend;

  @NonNull
  public final TextView legendText1;

  @NonNull
  public final TextView legendText2;

  @NonNull
  public final TextView legendText3;

  @NonNull
  public final TextView legendText4;

  @NonNull
  public final TextView legendText5;

  @NonNull
  public final TextView legendText6;

  @NonNull
  public final TextView legendText7;

  /**
   * The argument order must match the order in which the subclass casts its bindings slots: legend
   * first, then legendText1 through legendText7.
   */
  public ShiftCalendarMonthHeaderViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout legend, TextView legendText1, TextView legendText2,
      TextView legendText3, TextView legendText4, TextView legendText5, TextView legendText6,
      TextView legendText7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.legend = legend;
    this.legendText1 = legendText1;
    this.legendText2 = legendText2;
    this.legendText3 = legendText3;
    this.legendText4 = legendText4;
    this.legendText5 = legendText5;
    this.legendText6 = legendText6;
    this.legendText7 = legendText7;
  }

  @NonNull
  public static ShiftCalendarMonthHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Inflates with no parent and no attach, so the header comes back detached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ShiftCalendarMonthHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShiftCalendarMonthHeaderViewBinding>inflateInternal(inflater, R.layout.shift_calendar_month_header_view, null, false, component);
  }

  @NonNull
  public static ShiftCalendarMonthHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Forwards a null component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ShiftCalendarMonthHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies layout params for the inflated view even if attachToRoot is
    // false.
    return ViewDataBinding.<ShiftCalendarMonthHeaderViewBinding>inflateInternal(inflater, R.layout.shift_calendar_month_header_view, root, attachToRoot, component);
  }

  public static ShiftCalendarMonthHeaderViewBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Forwards a null component so the lookup uses the default.
    return bind(view, null);
  }

  @Deprecated
  public static ShiftCalendarMonthHeaderViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the binding is resolved by this layout's id.
    return (ShiftCalendarMonthHeaderViewBinding)bind(component, view, R.layout.shift_calendar_month_header_view);
  }
}

/*
 * Gives typed access to the views of the shift_calendar_day_view layout: a frame background, a
 * day-number text, a wrapper view and a layout of dots. A caller gets an instance in one of two
 * ways: the inflate overloads build the layout, and bind wraps a view already inflated from it.
 * Each overload without a component passes null to its deprecated counterpart that takes one. So
 * every path ends in one of two ViewDataBinding calls, keyed by this layout's resource id.
 */
package com.pelrerel.amiondroid.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.pelrerel.amiondroid.presentation.R;

import com.pelrerel.amiondroid.presentation.databinding.DataBinderMapperHolder;

/**
 * The view references are final and set once in the constructor. The class declares no bindable
 * variables and no setters.
 */
public abstract class ShiftCalendarDayViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout dayBackground;

  @NonNull
  public final TextView dayNumber;

  @NonNull
  public final View dayWrapper;

  @NonNull
  public final LinearLayout dotsLayout;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The four views arrive already found by the
   * subclass, which casts them from its bindings array in the order of these parameters.
   */
  public ShiftCalendarDayViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout dayBackground, TextView dayNumber, View dayWrapper, LinearLayout dotsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayBackground = dayBackground;
    this.dayNumber = dayNumber;
    this.dayWrapper = dayWrapper;
    this.dotsLayout = dotsLayout;
  }

  @NonNull
  public static ShiftCalendarDayViewBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Passes a null component. With no parent, the inflated view is detached and gets no layout
    // params from a parent.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ShiftCalendarDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShiftCalendarDayViewBinding>inflateInternal(inflater, R.layout.shift_calendar_day_view, null, false, component);
  }

  @NonNull
  public static ShiftCalendarDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ShiftCalendarDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root.
    return ViewDataBinding.<ShiftCalendarDayViewBinding>inflateInternal(inflater, R.layout.shift_calendar_day_view, root, attachToRoot, component);
  }

  public static ShiftCalendarDayViewBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static ShiftCalendarDayViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout's id.
    return (ShiftCalendarDayViewBinding)bind(component, view, R.layout.shift_calendar_day_view);
  }
}

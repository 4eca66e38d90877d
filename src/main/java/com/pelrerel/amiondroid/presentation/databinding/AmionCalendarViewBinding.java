/*
 * Declares the typed binding for the amion_calendar_view layout. It has final fields for the
 * calendar widget, its container, the month header, the divider, the progress bar and the nested
 * weekday-header binding, plus one bindable uiModel. The subclass implements setUiModel. The
 * static inflate and bind helpers resolve the binding through ViewDataBinding with that layout id,
 * and the variants without a component pass null.
 */
package com.pelrerel.amiondroid.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.pelrerel.amiondroid.presentation.R;
import com.pelrerel.amiondroid.presentation.features.whoison.calendar.AmionCalendarView;
import com.pelrerel.amiondroid.presentation.features.whoison.calendar.AmionCalendarViewContainer;
import com.pelrerel.amiondroid.presentation.features.whoison.calendar.AmionCalendarWidget;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import com.pelrerel.amiondroid.presentation.databinding.DataBinderMapperHolder;

public abstract class AmionCalendarViewBinding extends ViewDataBinding {
  @NonNull
  public final AmionCalendarWidget calendar;

  @NonNull
  public final View divider;

  @NonNull
  public final AmionCalendarViewContainer frame;

  @NonNull
  public final MaterialTextView monthHeader;

  @NonNull
  public final LinearProgressIndicator progressBar;

  /**
   * A binding of its own rather than a view; the subclass marks it as contained and runs its
   * bindings after its own.
   */
  @NonNull
  public final ShiftCalendarMonthHeaderViewBinding weekDayHeader;

  /**
   * Model the subclass reads for the loading flag that shows the progress bar; a null model counts
   * as not loading.
   */
  @Bindable
  public AmionCalendarView.AmionCalendarUiModel mUiModel;

  /**
   * Stores the views and nested binding handed in by the subclass, which passes 1 as
   * _localFieldCount for observing weekDayHeader.
   */
  public AmionCalendarViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AmionCalendarWidget calendar, View divider, AmionCalendarViewContainer frame,
      MaterialTextView monthHeader, LinearProgressIndicator progressBar,
      ShiftCalendarMonthHeaderViewBinding weekDayHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendar = calendar;
    this.divider = divider;
    this.frame = frame;
    this.monthHeader = monthHeader;
    this.progressBar = progressBar;
    this.weekDayHeader = weekDayHeader;
  }

  /**
   * The subclass implements this to record the model and request a rebind.
   */
  public abstract void setUiModel(@Nullable AmionCalendarView.AmionCalendarUiModel uiModel);

  @Nullable
  public AmionCalendarView.AmionCalendarUiModel getUiModel() {
    return mUiModel;
  }

  /**
   * Forwards with a null component to the overload that inflates amion_calendar_view.
   */
  @NonNull
  public static AmionCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads the shared binder mapper before delegating
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static AmionCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AmionCalendarViewBinding>inflateInternal(inflater, R.layout.amion_calendar_view, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attachment, so the caller places the root view.
   */
  @NonNull
  public static AmionCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Reads the shared binder mapper before delegating
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static AmionCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AmionCalendarViewBinding>inflateInternal(inflater, R.layout.amion_calendar_view, null, false, component);
  }

  public static AmionCalendarViewBinding bind(@NonNull View view) {
    // Reads the shared binder mapper before delegating
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static AmionCalendarViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for amion_calendar_view from an existing view and casts it to this type.
    return (AmionCalendarViewBinding)bind(component, view, R.layout.amion_calendar_view);
  }
}

/*
 * Gives typed access to the who_is_on_fragment layout and its two bindable variables: a LiveData
 * of WhoIsOnUiState and a WhoIsOnUiAction. The views are a toolbar, tabs, a ViewPager2 and an
 * AmionCalendarView. There is also a first-run set of views: a title, description, icon and OK
 * button, with ftueViews as their Group. The getters return the stored fields, but the setters are
 * abstract, so storing a variable, observing the LiveData and scheduling rebinds are left to the
 * subclass. The inflate and bind overloads without a component forward null to deprecated variants
 * that call ViewDataBinding with this layout's id.
 */
package com.pelrerel.amiondroid.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.pelrerel.amiondroid.presentation.R;
import com.pelrerel.amiondroid.presentation.features.whoison.WhoIsOnUiAction;
import com.pelrerel.amiondroid.presentation.features.whoison.WhoIsOnUiState;
import com.pelrerel.amiondroid.presentation.features.whoison.calendar.AmionCalendarView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import com.pelrerel.amiondroid.presentation.databinding.DataBinderMapperHolder;

public abstract class WhoIsOnFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View ftueView;

  @NonNull
  public final Group ftueViews;

  @NonNull
  public final AmionCalendarView shiftCalendar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final MaterialTextView whoIsOnFtueDescription;

  @NonNull
  public final ImageView whoIsOnFtueIcon;

  @NonNull
  public final MaterialButton whoIsOnFtueOkButton;

  @NonNull
  public final MaterialTextView whoIsOnFtueTitle;

  @Bindable
  public LiveData<WhoIsOnUiState> mUiState;

  /**
   * Read at click time, so a later setUiAction takes effect on the next click without rewiring the
   * button.
   */
  @Bindable
  public WhoIsOnUiAction mUiAction;

  /**
   * _localFieldCount is the number of observable sources the subclass registers; the
   * implementation passes 1, for the uiState LiveData.
   */
  public WhoIsOnFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ftueView, Group ftueViews, AmionCalendarView shiftCalendar, TabLayout tabs,
      MaterialToolbar toolbar, ViewPager2 viewPager, MaterialTextView whoIsOnFtueDescription,
      ImageView whoIsOnFtueIcon, MaterialButton whoIsOnFtueOkButton,
      MaterialTextView whoIsOnFtueTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ftueView = ftueView;
    this.ftueViews = ftueViews;
    this.shiftCalendar = shiftCalendar;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.whoIsOnFtueDescription = whoIsOnFtueDescription;
    this.whoIsOnFtueIcon = whoIsOnFtueIcon;
    this.whoIsOnFtueOkButton = whoIsOnFtueOkButton;
    this.whoIsOnFtueTitle = whoIsOnFtueTitle;
  }

  /**
   * Abstract so the implementation can register the LiveData for observation before storing it.
   * Passing null unregisters any previous LiveData.
   */
  public abstract void setUiState(@Nullable LiveData<WhoIsOnUiState> uiState);

  @Nullable
  public LiveData<WhoIsOnUiState> getUiState() {
    // Returns the LiveData itself, not its current value; it is null until setUiState is called
    // with one.
    return mUiState;
  }

  public abstract void setUiAction(@Nullable WhoIsOnUiAction uiAction);

  @Nullable
  public WhoIsOnUiAction getUiAction() {
    // Null until setUiAction. While it is null, OK-button clicks do nothing.
    return mUiAction;
  }

  @NonNull
  public static WhoIsOnFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Forwards a null component to the deprecated overload.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static WhoIsOnFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WhoIsOnFragmentBinding>inflateInternal(inflater, R.layout.who_is_on_fragment, null, false, component);
  }

  @NonNull
  public static WhoIsOnFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static WhoIsOnFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Library call keyed by who_is_on_fragment. root and attachToRoot behave as in LayoutInflater.
    return ViewDataBinding.<WhoIsOnFragmentBinding>inflateInternal(inflater, R.layout.who_is_on_fragment, root, attachToRoot, component);
  }

  public static WhoIsOnFragmentBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static WhoIsOnFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding is resolved from this layout's id.
    return (WhoIsOnFragmentBinding)bind(component, view, R.layout.who_is_on_fragment);
  }
}

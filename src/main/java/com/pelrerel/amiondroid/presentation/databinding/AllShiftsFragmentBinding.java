/*
 * Declares the typed binding for the all_shifts_fragment layout. It holds the layout's named views
 * as final fields and two bindable variables: a UI state LiveData and a click-action receiver,
 * whose setters are left to a subclass. The static inflate and bind helpers all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and the variants
 * without a component pass null. Callers set uiState and uiAction after creating the binding, and
 * the subclass turns them into view updates.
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
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrerel.amiondroid.presentation.R;
import com.pelrerel.amiondroid.presentation.features.whoison.allshifts.AllShiftsUiAction;
import com.pelrerel.amiondroid.presentation.features.whoison.allshifts.AllShiftsUiState;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import com.pelrerel.amiondroid.presentation.databinding.DataBinderMapperHolder;

public abstract class AllShiftsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton emailAdminButton;

  @NonNull
  public final MaterialTextView emptyCalendarBody;

  @NonNull
  public final ImageView emptyCalendarIcon;

  @NonNull
  public final MaterialTextView emptyCalendarTitle;

  @NonNull
  public final TextView shiftsGroup;

  @NonNull
  public final ImageView shiftsGroupArrow;

  @NonNull
  public final TextView shiftsLogin;

  @NonNull
  public final RecyclerView shiftsPerDayRecyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * Receiver for the admin button and group header clicks; it may be null, in which case the click
   * handlers in the implementation do nothing.
   */
  @Bindable
  public AllShiftsUiAction mUiAction;

  /**
   * Observed screen state whose current value supplies the visibility flags, the shimmer state and
   * the header texts; a null LiveData or a null value leaves them at false and null.
   */
  @Bindable
  public LiveData<AllShiftsUiState> mUiState;

  /**
   * Only stores the view references handed in by the subclass, which passes 1 as _localFieldCount:
   * the one observed slot, used for the uiState LiveData.
   */
  public AllShiftsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton emailAdminButton, MaterialTextView emptyCalendarBody,
      ImageView emptyCalendarIcon, MaterialTextView emptyCalendarTitle, TextView shiftsGroup,
      ImageView shiftsGroupArrow, TextView shiftsLogin, RecyclerView shiftsPerDayRecyclerView,
      ShimmerFrameLayout shimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailAdminButton = emailAdminButton;
    this.emptyCalendarBody = emptyCalendarBody;
    this.emptyCalendarIcon = emptyCalendarIcon;
    this.emptyCalendarTitle = emptyCalendarTitle;
    this.shiftsGroup = shiftsGroup;
    this.shiftsGroupArrow = shiftsGroupArrow;
    this.shiftsLogin = shiftsLogin;
    this.shiftsPerDayRecyclerView = shiftsPerDayRecyclerView;
    this.shimmer = shimmer;
  }

  /**
   * The subclass implements this by marking the binding dirty and requesting a rebind rather than
   * touching views directly.
   */
  public abstract void setUiAction(@Nullable AllShiftsUiAction uiAction);

  @Nullable
  public AllShiftsUiAction getUiAction() {
    return mUiAction;
  }

  public abstract void setUiState(@Nullable LiveData<AllShiftsUiState> uiState);

  @Nullable
  public LiveData<AllShiftsUiState> getUiState() {
    return mUiState;
  }

  /**
   * Entry point when a parent is known; it forwards with a null component to the overload that
   * does the inflation.
   */
  @NonNull
  public static AllShiftsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads the shared binder mapper before delegating
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static AllShiftsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates all_shifts_fragment through the library, so the matching binding implementation is
    // created over the new views.
    return ViewDataBinding.<AllShiftsFragmentBinding>inflateInternal(inflater, R.layout.all_shifts_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, for callers that add the root view themselves.
   */
  @NonNull
  public static AllShiftsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Reads the shared binder mapper before delegating
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static AllShiftsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AllShiftsFragmentBinding>inflateInternal(inflater, R.layout.all_shifts_fragment, null, false, component);
  }

  public static AllShiftsFragmentBinding bind(@NonNull View view) {
    // Reads the shared binder mapper before delegating
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static AllShiftsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for all_shifts_fragment on an already inflated view and casts it to this
    // type.
    return (AllShiftsFragmentBinding)bind(component, view, R.layout.all_shifts_fragment);
  }
}

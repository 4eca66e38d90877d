/*
 * Gives typed access to the views of the environments settings screen layout and holds its two
 * bindable variables: a LiveData of the screen state and an action handler. The static inflate and
 * bind methods create or attach a binding for the environments_settings_fragment layout through
 * ViewDataBinding, which returns the concrete subclass that implements the abstract setters. The
 * overloads without a component first read DataBinderMapperHolder.mapper so that its holder class
 * is initialized. They then delegate to the component overloads with a null component. The getters
 * only return whatever the subclass setters last stored.
 */
package com.pelrerel.amiondroid.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrerel.amiondroid.presentation.R;
import com.pelrerel.amiondroid.presentation.features.dynamicenvironments.EnvironmentSettingsUIState;
import com.pelrerel.amiondroid.presentation.features.dynamicenvironments.EnvironmentSettingsUiAction;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import com.pelrerel.amiondroid.presentation.databinding.DataBinderMapperHolder;

/**
 * Abstract base whose view fields are filled once by the constructor. setUiState and setUiAction
 * are left to the subclass, which also observes the state and pushes it into the views.
 */
public abstract class EnvironmentsSettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton applyChangesButton;

  @NonNull
  public final MaterialTextView current;

  @NonNull
  public final MaterialTextView currentEnvironment;

  @NonNull
  public final View dividerNoResults;

  @NonNull
  public final ImageView editEnvironment;

  @NonNull
  public final RecyclerView environments;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ShimmerFrameLayout headerShimmerLayout;

  @NonNull
  public final View listDivider;

  @NonNull
  public final ShimmerFrameLayout listShimmerLayout;

  @NonNull
  public final MaterialTextView noResultsView;

  @NonNull
  public final SwitchMaterial qaIndicatorSwitch;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final View searchDivider;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarDivider;

  /**
   * Written only by the subclass's setUiState and null until then. It is kept as LiveData rather
   * than a plain value so that the subclass can observe it and rebind whenever a new state is
   * posted.
   */
  @Bindable
  public LiveData<EnvironmentSettingsUIState> mUiState;

  /**
   * Handler that the subclass calls when the apply button is clicked. It is read at click time, so
   * replacing it takes effect on the next click without a rebind.
   */
  @Bindable
  public EnvironmentSettingsUiAction mUiAction;

  /**
   * The subclass passes the views in this exact parameter order, cast from fixed slots of its
   * mapped view array. _localFieldCount is the number of observable fields the binding tracks, and
   * the subclass passes 1 for the uiState LiveData.
   */
  public EnvironmentsSettingsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton applyChangesButton, MaterialTextView current,
      MaterialTextView currentEnvironment, View dividerNoResults, ImageView editEnvironment,
      RecyclerView environments, View headerDivider, ShimmerFrameLayout headerShimmerLayout,
      View listDivider, ShimmerFrameLayout listShimmerLayout, MaterialTextView noResultsView,
      SwitchMaterial qaIndicatorSwitch, EditText searchBar, View searchDivider, Toolbar toolbar,
      View toolbarDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyChangesButton = applyChangesButton;
    this.current = current;
    this.currentEnvironment = currentEnvironment;
    this.dividerNoResults = dividerNoResults;
    this.editEnvironment = editEnvironment;
    this.environments = environments;
    this.headerDivider = headerDivider;
    this.headerShimmerLayout = headerShimmerLayout;
    this.listDivider = listDivider;
    this.listShimmerLayout = listShimmerLayout;
    this.noResultsView = noResultsView;
    this.qaIndicatorSwitch = qaIndicatorSwitch;
    this.searchBar = searchBar;
    this.searchDivider = searchDivider;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
  }

  /**
   * The implementation registers the LiveData for observation, stores it in mUiState, marks state
   * as changed and schedules a rebind.
   */
  public abstract void setUiState(@Nullable LiveData<EnvironmentSettingsUIState> uiState);

  @Nullable
  public LiveData<EnvironmentSettingsUIState> getUiState() {
    return mUiState;
  }

  public abstract void setUiAction(@Nullable EnvironmentSettingsUiAction uiAction);

  @Nullable
  public EnvironmentSettingsUiAction getUiAction() {
    return mUiAction;
  }

  /**
   * Creates the view hierarchy and binding, optionally under a parent; with attachToRoot false the
   * parent is used only for layout parameters.
   */
  @NonNull
  public static EnvironmentsSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure its holder class is initialized
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static EnvironmentsSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding typed to this class.
    return ViewDataBinding.<EnvironmentsSettingsFragmentBinding>inflateInternal(inflater, R.layout.environments_settings_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EnvironmentsSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper makes sure its holder class is initialized
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // The two-argument call resolves to the Object overload, so this passes a null component, has
    // no parent and does not attach.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static EnvironmentsSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EnvironmentsSettingsFragmentBinding>inflateInternal(inflater, R.layout.environments_settings_fragment, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static EnvironmentsSettingsFragmentBinding bind(@NonNull View view) {
    // reading the mapper makes sure its holder class is initialized
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static EnvironmentsSettingsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from environments_settings_fragment, because the layout
    // id selects which binding class is built.
    return (EnvironmentsSettingsFragmentBinding)bind(component, view, R.layout.environments_settings_fragment);
  }
}

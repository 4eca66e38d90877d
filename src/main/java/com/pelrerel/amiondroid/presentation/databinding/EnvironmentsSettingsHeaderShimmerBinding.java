/*
 * Gives typed access to the two placeholder views of the header shimmer layout, which the settings
 * screen includes while its header is loading. Static inflate and bind methods create or attach a
 * binding for environments_settings_header_shimmer through ViewDataBinding. The overloads without
 * a component read DataBinderMapperHolder.mapper so its holder class is initialized, then delegate
 * to the component overloads with a null component.
 */
package com.pelrerel.amiondroid.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.pelrerel.amiondroid.presentation.R;

import com.pelrerel.amiondroid.presentation.databinding.DataBinderMapperHolder;

/**
 * Holds no variables, only the two views filled by the constructor.
 */
public abstract class EnvironmentsSettingsHeaderShimmerBinding extends ViewDataBinding {
  @NonNull
  public final View subtitle;

  @NonNull
  public final View title;

  /**
   * The subclass passes subtitle before title, cast from its mapped view slots.
   */
  public EnvironmentsSettingsHeaderShimmerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View subtitle, View title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static EnvironmentsSettingsHeaderShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure its holder class is initialized
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static EnvironmentsSettingsHeaderShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed header shimmer layout id and returns the binding typed to
    // this class.
    return ViewDataBinding.<EnvironmentsSettingsHeaderShimmerBinding>inflateInternal(inflater, R.layout.environments_settings_header_shimmer, root, attachToRoot, component);
  }

  @NonNull
  public static EnvironmentsSettingsHeaderShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper makes sure its holder class is initialized
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Resolves to the Object overload, so the component is null and no parent is used.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static EnvironmentsSettingsHeaderShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EnvironmentsSettingsHeaderShimmerBinding>inflateInternal(inflater, R.layout.environments_settings_header_shimmer, null, false, component);
  }

  public static EnvironmentsSettingsHeaderShimmerBinding bind(@NonNull View view) {
    // reading the mapper makes sure its holder class is initialized
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static EnvironmentsSettingsHeaderShimmerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the header shimmer layout, because that layout id selects the
    // binding class.
    return (EnvironmentsSettingsHeaderShimmerBinding)bind(component, view, R.layout.environments_settings_header_shimmer);
  }
}

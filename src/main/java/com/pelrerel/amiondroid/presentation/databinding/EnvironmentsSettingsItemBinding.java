/*
 * Gives typed access to the row layout of one environment entry: a container and its radio button.
 * Static inflate and bind methods create or attach a binding for environments_settings_item
 * through ViewDataBinding. The overloads without a component read DataBinderMapperHolder.mapper so
 * its holder class is initialized, then delegate to the component overloads with a null component.
 */
package com.pelrerel.amiondroid.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.pelrerel.amiondroid.presentation.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

import com.pelrerel.amiondroid.presentation.databinding.DataBinderMapperHolder;

/**
 * Holds no bindable variables, so callers set the row's content directly on the two view fields.
 */
public abstract class EnvironmentsSettingsItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout environmentsSettingItem;

  @NonNull
  public final MaterialRadioButton environmentsSettingRadioButton;

  /**
   * The subclass passes the row container first and the radio button second.
   */
  public EnvironmentsSettingsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout environmentsSettingItem,
      MaterialRadioButton environmentsSettingRadioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.environmentsSettingItem = environmentsSettingItem;
    this.environmentsSettingRadioButton = environmentsSettingRadioButton;
  }

  @NonNull
  public static EnvironmentsSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure its holder class is initialized
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // With attachToRoot false the parent only supplies layout parameters, which suits list rows
    // that the list attaches itself.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static EnvironmentsSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed item layout id and returns the binding typed to this
    // class.
    return ViewDataBinding.<EnvironmentsSettingsItemBinding>inflateInternal(inflater, R.layout.environments_settings_item, root, attachToRoot, component);
  }

  @NonNull
  public static EnvironmentsSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper makes sure its holder class is initialized
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Resolves to the Object overload, passing a null component with no parent.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static EnvironmentsSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EnvironmentsSettingsItemBinding>inflateInternal(inflater, R.layout.environments_settings_item, null, false, component);
  }

  public static EnvironmentsSettingsItemBinding bind(@NonNull View view) {
    // reading the mapper makes sure its holder class is initialized
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Wraps a row view that was already inflated instead of creating a new one.
    return bind(view, null);
  }

  @Deprecated
  public static EnvironmentsSettingsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from environments_settings_item.
    return (EnvironmentsSettingsItemBinding)bind(component, view, R.layout.environments_settings_item);
  }
}

/*
 * Declares the binding surface for the feature lock layout: public handles to its action button,
 * lock icon and message text, plus two bindable variables (an action handler and a LiveData of UI
 * state) whose setters subclasses implement. The static inflate and bind helpers all resolve to
 * R.layout.feature_lock_fragment. The non-deprecated ones first read DataBinderMapperHolder.mapper
 * and then delegate to the deprecated overloads with a null component.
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

import com.pelrerel.amiondroid.presentation.R;
import com.pelrerel.amiondroid.presentation.features.featurelock.FeatureLockUiAction;
import com.pelrerel.amiondroid.presentation.features.featurelock.FeatureLockUiState;
import com.google.android.material.button.MaterialButton;

import com.pelrerel.amiondroid.presentation.databinding.DataBinderMapperHolder;

public abstract class FeatureLockFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final TextView securityMessage;

  @Bindable
  public FeatureLockUiAction mUiAction;

  /**
   * Held as LiveData so an implementation can observe it; the getter returns the LiveData holder
   * itself, not its current value.
   */
  @Bindable
  public LiveData<FeatureLockUiState> mUiState;

  /**
   * The local field count tells ViewDataBinding how many observable slots to reserve for this
   * binding.
   */
  public FeatureLockFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, ImageView lockIcon, TextView securityMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.lockIcon = lockIcon;
    this.securityMessage = securityMessage;
  }

  /**
   * Assigning mUiAction directly skips whatever the implementing setter does, such as scheduling a
   * rebind.
   */
  public abstract void setUiAction(@Nullable FeatureLockUiAction uiAction);

  @Nullable
  public FeatureLockUiAction getUiAction() {
    return mUiAction;
  }

  public abstract void setUiState(@Nullable LiveData<FeatureLockUiState> uiState);

  @Nullable
  public LiveData<FeatureLockUiState> getUiState() {
    return mUiState;
  }

  @NonNull
  public static FeatureLockFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure the binding mapper is initialized.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FeatureLockFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Same mapper read as above, then inflation with no parent, so the returned root is not
    // attached to any ViewGroup.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FeatureLockFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID lets inflateInternal pick the matching binding implementation.
    return ViewDataBinding.<FeatureLockFragmentBinding>inflateInternal(inflater, R.layout.feature_lock_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FeatureLockFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeatureLockFragmentBinding>inflateInternal(inflater, R.layout.feature_lock_fragment, null, false, component);
  }

  public static FeatureLockFragmentBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Reads the mapper for initialization, then binds an already inflated view with no component.
    return bind(view, null);
  }

  @Deprecated
  public static FeatureLockFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by this layout's resource ID and casts the result to this abstract
    // type.
    return (FeatureLockFragmentBinding)bind(component, view, R.layout.feature_lock_fragment);
  }
}

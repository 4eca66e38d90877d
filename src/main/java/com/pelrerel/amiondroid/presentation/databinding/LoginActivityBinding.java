/*
 * Declares the binding surface for the login layout. It exposes public handles to a drawer layout
 * and its navigation view, a GeneralWebView, the logo and background, loading progress widgets,
 * the sign-in and register buttons with their texts, a support button, and ConstraintLayout
 * groups. It also holds a bindable action handler and a LiveData of login UI state, whose setters
 * subclasses implement. The static inflate and bind helpers resolve to R.layout.login_activity.
 * The non-deprecated ones read DataBinderMapperHolder.mapper before delegating to the deprecated
 * overloads with a null component.
 */
package com.pelrerel.amiondroid.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;

import com.pelrerel.amiondroid.presentation.R;
import com.pelrerel.amiondroid.presentation.features.generalwebview.GeneralWebView;
import com.pelrerel.amiondroid.presentation.features.login.LoginAction;
import com.pelrerel.amiondroid.presentation.features.login.LoginUiState;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textview.MaterialTextView;

import com.pelrerel.amiondroid.presentation.databinding.DataBinderMapperHolder;

public abstract class LoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final GeneralWebView authWebview;

  /**
   * Typed as a plain View, so callers get no widget-specific API from this handle.
   */
  @NonNull
  public final View debugDrawerUnlock;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView drawerView;

  /**
   * loading, selector and selectorContainer are ConstraintLayout Group helpers, not containers.
   * Setting a Group's visibility applies to every view it references.
   */
  @NonNull
  public final Group loading;

  @NonNull
  public final FrameLayout loginBackground;

  @NonNull
  public final ConstraintLayout loginRoot;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialTextView progressDescription;

  @NonNull
  public final MaterialButton registerButton;

  @NonNull
  public final MaterialTextView registerDescription;

  @NonNull
  public final MaterialTextView registerTitle;

  @NonNull
  public final Group selector;

  @NonNull
  public final Group selectorContainer;

  @NonNull
  public final MaterialButton signInButton;

  @NonNull
  public final MaterialTextView signInTitle;

  @NonNull
  public final MaterialButton supportAndFeedback;

  /**
   * Written through the abstract setter; a direct field write skips whatever the implementing
   * setter does.
   */
  @Bindable
  public LoginAction mUiAction;

  @Bindable
  public LiveData<LoginUiState> mUiState;

  /**
   * Only stores the views it is given. The parameter order matches the field order, which is
   * alphabetical by name, so callers must pass the views in exactly that order.
   */
  public LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GeneralWebView authWebview, View debugDrawerUnlock, DrawerLayout drawerLayout,
      NavigationView drawerView, Group loading, FrameLayout loginBackground,
      ConstraintLayout loginRoot, ImageView logo, ProgressBar progress,
      MaterialTextView progressDescription, MaterialButton registerButton,
      MaterialTextView registerDescription, MaterialTextView registerTitle, Group selector,
      Group selectorContainer, MaterialButton signInButton, MaterialTextView signInTitle,
      MaterialButton supportAndFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authWebview = authWebview;
    this.debugDrawerUnlock = debugDrawerUnlock;
    this.drawerLayout = drawerLayout;
    this.drawerView = drawerView;
    this.loading = loading;
    this.loginBackground = loginBackground;
    this.loginRoot = loginRoot;
    this.logo = logo;
    this.progress = progress;
    this.progressDescription = progressDescription;
    this.registerButton = registerButton;
    this.registerDescription = registerDescription;
    this.registerTitle = registerTitle;
    this.selector = selector;
    this.selectorContainer = selectorContainer;
    this.signInButton = signInButton;
    this.signInTitle = signInTitle;
    this.supportAndFeedback = supportAndFeedback;
  }

  public abstract void setUiAction(@Nullable LoginAction uiAction);

  @Nullable
  public LoginAction getUiAction() {
    return mUiAction;
  }

  /**
   * Takes the LiveData itself so an implementation can observe it; getUiState likewise returns the
   * holder, not a LoginUiState.
   */
  public abstract void setUiState(@Nullable LiveData<LoginUiState> uiState);

  @Nullable
  public LiveData<LoginUiState> getUiState() {
    return mUiState;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure the binding mapper is initialized.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // A null component routes to the deprecated four-argument overload, which does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Inflates with no parent and without attaching, through the two-argument overload.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the login layout ID so inflateInternal can pick the matching binding implementation.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, null, false, component);
  }

  public static LoginActivityBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // Reads the mapper for initialization, then binds an existing view with no component.
    return bind(view, null);
  }

  @Deprecated
  public static LoginActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding found by the layout-ID lookup is cast to this abstract type.
    return (LoginActivityBinding)bind(component, view, R.layout.login_activity);
  }
}

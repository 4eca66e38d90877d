/*
 * Declares the typed binding for the navigation_activity layout. Public final fields hold the
 * drawer, the container views and the included bottom navigation binding, and mUiState holds the
 * bound LiveData of NavigationUiState. The static inflate and bind overloads all funnel into the
 * deprecated variants that take a component, which ask ViewDataBinding to build the binding for
 * R.layout.navigation_activity. Subclasses implement setUiState to store the variable and schedule
 * a rebind.
 */
package com.pelrerel.amiondroid.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.pelrerel.amiondroid.presentation.R;
import com.google.android.material.navigation.NavigationView;

import com.pelrerel.amiondroid.presentation.databinding.DataBinderMapperHolder;

public abstract class NavigationActivityBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Exposed as a bindable property; setUiState assigns it and getUiState returns the stored
     * reference.
     */
    @Bindable
    public androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.navigation.NavigationUiState> mUiState;
    @NonNull
    public final com.pelrerel.amiondroid.presentation.databinding.BottomNavViewBinding bottomNavView;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final NavigationView drawerView;
    @NonNull
    public final CoordinatorLayout fragmentContainer;
    @NonNull
    public final FragmentContainerView navHostFragment;
    /**
     * _localFieldCount tells the base class how many observable sources the subclass watches. The
     * view arguments come from the subclass after it maps the inflated tree.
     */
    public NavigationActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, com.pelrerel.amiondroid.presentation.databinding.BottomNavViewBinding bottomNavView, DrawerLayout drawerLayout, NavigationView drawerView, CoordinatorLayout fragmentContainer, FragmentContainerView navHostFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavView = bottomNavView;
        this.drawerLayout = drawerLayout;
        this.drawerView = drawerView;
        this.fragmentContainer = fragmentContainer;
        this.navHostFragment = navHostFragment;
    }
    public abstract void setUiState(@Nullable androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.navigation.NavigationUiState> UiState);
    @Nullable
    public androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.navigation.NavigationUiState> getUiState() {
        return mUiState;
    }
    @NonNull
    public static NavigationActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure its holder is initialized
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Passes a null component to the deprecated four-argument overload, which does the
        // inflation.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static NavigationActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the mapper makes sure its holder is initialized
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // The two-argument call resolves to inflate(LayoutInflater, Object), so the layout is
        // inflated with no parent and not attached.
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static NavigationActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.navigation_activity and returns its binding typed as
        // this class.
        return androidx.databinding.ViewDataBinding.<NavigationActivityBinding>inflateInternal(inflater, R.layout.navigation_activity, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static NavigationActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<NavigationActivityBinding>inflateInternal(inflater, R.layout.navigation_activity, null, false, component);
    }
    public static NavigationActivityBinding bind(@NonNull View view) {
        // reading the mapper makes sure its holder is initialized
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }
    @Deprecated
    public static NavigationActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the lookup for R.layout.navigation_activity returning this layout's
        // binding for the given view.
        return (NavigationActivityBinding)bind(component, view, R.layout.navigation_activity);
    }
}

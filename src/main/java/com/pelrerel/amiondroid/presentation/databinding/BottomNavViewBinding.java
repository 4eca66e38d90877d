/*
 * Declares the typed view holder for the bottom_nav_view layout. The layout holds three
 * BottomNavTabView children, for the classic, messages and who-is-on tabs, plus the bindable
 * mUiModel carrying the NavigationUiState.BottomNavUiModel for all three. Callers build it through
 * the static inflate overloads or wrap an existing hierarchy with bind; every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.bottom_nav_view.
 * setUiModel is implemented by the concrete class, which splits the model into one model per tab
 * and hands each to its child view.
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
import com.pelrerel.amiondroid.presentation.features.navigation.NavigationUiState;
import com.pelrerel.amiondroid.presentation.features.navigation.bottomNav.BottomNavTabView;

import com.pelrerel.amiondroid.presentation.databinding.DataBinderMapperHolder;

public abstract class BottomNavViewBinding extends ViewDataBinding {
    @NonNull
    public final BottomNavTabView bottomNavClassic;
    @NonNull
    public final BottomNavTabView bottomNavMessages;
    @NonNull
    public final BottomNavTabView bottomNavWhoIsOn;
    /**
     * Written by the concrete setUiModel; setting it directly does not schedule a rebind.
     */
    @Bindable
    public NavigationUiState.BottomNavUiModel mUiModel;

    /**
     * Passing null makes the next bind hand null to all three tab views.
     */
    public abstract void setUiModel(@Nullable NavigationUiState.BottomNavUiModel bottomNavUiModel);

    /**
     * The three tab views arrive already cast from the concrete class's bindings array;
     * localFieldCount there is 0.
     */
    public BottomNavViewBinding(Object bindingComponent, View view, int localFieldCount, BottomNavTabView bottomNavClassic, BottomNavTabView bottomNavMessages, BottomNavTabView bottomNavWhoIsOn) {
        super(bindingComponent, view, localFieldCount);
        this.bottomNavClassic = bottomNavClassic;
        this.bottomNavMessages = bottomNavMessages;
        this.bottomNavWhoIsOn = bottomNavWhoIsOn;
    }

    /**
     * Inflates detached, with no parent and no binding component.
     */
    @NonNull
    public static BottomNavViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(layoutInflater, null);
    }

    /**
     * With attachToParent true the root is added to viewGroup; otherwise viewGroup only supplies
     * layout params.
     */
    @NonNull
    public static BottomNavViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @NonNull
    @Deprecated
    public static BottomNavViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (BottomNavViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.bottom_nav_view, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static BottomNavViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        return (BottomNavViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.bottom_nav_view, null, false, bindingComponent);
    }

    /**
     * Expects a view that already holds the bottom_nav_view hierarchy.
     */
    public static BottomNavViewBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }

    @Deprecated
    public static BottomNavViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (BottomNavViewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.bottom_nav_view);
    }

    @Nullable
    public NavigationUiState.BottomNavUiModel getUiModel() {
        return this.mUiModel;
    }
}

/*
 * Declares the typed view holder for the bottom_nav_tab_view layout: a title text, an icon and a
 * badge image, plus the bindable mUiModel that feeds them. Instances come from the static inflate
 * and bind overloads, which resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.bottom_nav_tab_view. The concrete class implements setUiModel to store the model
 * and schedule a rebind. The model is a plain object rather than LiveData, so a changed tab state
 * takes effect only when setUiModel is called again.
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

import com.pelrerel.amiondroid.presentation.R;
import com.pelrerel.amiondroid.presentation.features.navigation.bottomNav.BottomNavTabUiModel;

import com.pelrerel.amiondroid.presentation.databinding.DataBinderMapperHolder;

public abstract class BottomNavTabViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bottomNavBadge;
    @NonNull
    public final ImageView bottomNavIcon;
    @NonNull
    public final TextView bottomNavTitle;
    /**
     * Written by the concrete setUiModel; assigning it directly does not mark the binding dirty or
     * request a rebind.
     */
    @Bindable
    public BottomNavTabUiModel mUiModel;

    public abstract void setUiModel(@Nullable BottomNavTabUiModel bottomNavTabUiModel);

    /**
     * localFieldCount is the number of observable slots; the concrete class passes 0 because it
     * observes nothing.
     */
    public BottomNavTabViewBinding(Object bindingComponent, View view, int localFieldCount, ImageView bottomNavBadge, ImageView bottomNavIcon, TextView bottomNavTitle) {
        super(bindingComponent, view, localFieldCount);
        this.bottomNavBadge = bottomNavBadge;
        this.bottomNavIcon = bottomNavIcon;
        this.bottomNavTitle = bottomNavTitle;
    }

    /**
     * Inflates with no parent and no binding component, so the root is returned detached.
     */
    @NonNull
    public static BottomNavTabViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(layoutInflater, null);
    }

    /**
     * attachToParent decides whether the root is added to viewGroup; either way viewGroup, when
     * given, supplies its layout params.
     */
    @NonNull
    public static BottomNavTabViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @NonNull
    @Deprecated
    public static BottomNavTabViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (BottomNavTabViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.bottom_nav_tab_view, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static BottomNavTabViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        return (BottomNavTabViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.bottom_nav_tab_view, null, false, bindingComponent);
    }

    /**
     * Expects a view that already contains the bottom_nav_tab_view hierarchy; the layout id
     * selects the binding class.
     */
    public static BottomNavTabViewBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }

    @Deprecated
    public static BottomNavTabViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (BottomNavTabViewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.bottom_nav_tab_view);
    }

    @Nullable
    public BottomNavTabUiModel getUiModel() {
        return this.mUiModel;
    }
}

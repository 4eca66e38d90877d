/*
 * Declares the binding for the PRA activity layout. It exposes the bottom navigation's own
 * binding, the fragment container, the navigation host view, and one bindable LiveData of
 * PRAActivityUiState. Every inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.pra_activity, and bind casts what the base bind returns for that layout. setUiState is
 * abstract so the concrete binding can observe the LiveData and schedule a rebind.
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
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import com.pelrerel.amiondroid.presentation.R;
import com.pelrerel.amiondroid.presentation.features.pra.PRAActivityUiState;

import com.pelrerel.amiondroid.presentation.databinding.DataBinderMapperHolder;

public abstract class PraActivityBinding extends ViewDataBinding {

    /**
     * Held as LiveData so the concrete class can observe it; assign it through setUiState, since a
     * direct assignment flags no rebind.
     */
    @Bindable
    public LiveData<PRAActivityUiState> mUiState;
    /**
     * A nested binding for the included bottom navigation layout, not a plain view. The concrete
     * class forwards invalidation, pending-binding checks, the lifecycle owner and the bottom
     * navigation model to it.
     */
    @NonNull
    public final BottomNavViewBinding bottomNavView;
    @NonNull
    public final CoordinatorLayout fragmentContainer;
    @NonNull
    public final FragmentContainerView navHostFragment;
    /**
     * @param _bindingComponent The binding component to use, or {@code null} to use the default
     * one.
     * @param _root             The root view of the layout this binding is based on.
     * @param _localFieldCount The number of fields in this binding that may have listeners.
     * @param bottomNavView The bottom navigation view
     */
    public PraActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 BottomNavViewBinding bottomNavView,
                                 CoordinatorLayout fragmentContainer,
                                 FragmentContainerView navHostFragment) {
        // The concrete class passes 2 here: one field for the uiState LiveData and one for the
        // nested binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavView = bottomNavView;
        this.fragmentContainer = fragmentContainer;
        this.navHostFragment = navHostFragment;
    }

    @NonNull
    public static PraActivityBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Delegates with a null binding component, so the default one is used.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static PraActivityBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot,
                                             @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return ViewDataBinding.<PraActivityBinding>inflateInternal(inflater, R.layout.pra_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PraActivityBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static PraActivityBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object bindingComponent) {
        return ViewDataBinding.<PraActivityBinding>inflateInternal(inflater, R.layout.pra_activity, null, false, bindingComponent);
    }

    public static PraActivityBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Binds a view already inflated from pra_activity instead of inflating a new one.
        return bind(view, null);
    }

    @Deprecated
    public static PraActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from R.layout.pra_activity.
        return (PraActivityBinding)bind(bindingComponent, view, R.layout.pra_activity);
    }

    @Nullable
    public LiveData<PRAActivityUiState> getUiState() {
        return mUiState;
    }

    /**
     * Abstract so the concrete binding can re-register the LiveData observer and flag the change.
     */
    public abstract void setUiState(@Nullable LiveData<PRAActivityUiState> uiState);

}

/*
 * Declares the typed view holder for the app_rating_dialog layout. Final fields expose the
 * dialog's buttons, texts and rating toggle group, and the bindable mUiState holds the LiveData
 * whose value drives them. Callers get an instance either by inflating the layout through a static
 * inflate overload or by wrapping an already inflated view with bind. Every such path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, keyed on R.layout.app_rating_dialog,
 * which picks the concrete class. setUiState is left abstract so the concrete class can register
 * the LiveData for observation and schedule a rebind.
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
import androidx.lifecycle.LiveData;

import com.pelrerel.amiondroid.presentation.R;
import com.pelrerel.amiondroid.presentation.features.apprating.AppRatingUiState;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textview.MaterialTextView;

import com.pelrerel.amiondroid.presentation.databinding.DataBinderMapperHolder;

public abstract class AppRatingDialogBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton couldBeBetter;
    @NonNull
    public final MaterialTextView description;
    @NonNull
    public final MaterialButton fine;
    @NonNull
    public final MaterialButton frustrating;
    @NonNull
    public final MaterialButton good;
    @NonNull
    public final MaterialButton loveIt;
    @NonNull
    public final MaterialButton negativeButton;
    @NonNull
    public final MaterialButton positiveButton;
    @NonNull
    public final MaterialButtonToggleGroup ratingButtonGroup;
    @NonNull
    public final MaterialTextView title;
    /**
     * Read by getUiState and written by the concrete setUiState; assigning the field directly
     * skips the LiveData registration and the rebind request.
     */
    @Bindable
    public LiveData<AppRatingUiState> mUiState;

    /**
     * Callers should go through this setter rather than the field. In the concrete class a null
     * LiveData, or one holding no value, binds null texts and false visibility flags on the next
     * pass.
     */
    public abstract void setUiState(@Nullable LiveData<AppRatingUiState> uiState);

    /**
     * The ten views are passed in the fixed order the concrete class reads them from its bindings
     * array. localFieldCount is the number of observable slots the base class reserves, which is 1
     * for this layout.
     */
    public AppRatingDialogBinding(Object bindingComponent, View view, int localFieldCount, MaterialButton couldBeBetter, MaterialTextView description, MaterialButton fine, MaterialButton frustrating, MaterialButton good, MaterialButton loveIt, MaterialButton negativeButton, MaterialButton positiveButton, MaterialButtonToggleGroup ratingButtonGroup, MaterialTextView title) {
        super(bindingComponent, view, localFieldCount);
        this.couldBeBetter = couldBeBetter;
        this.description = description;
        this.fine = fine;
        this.frustrating = frustrating;
        this.good = good;
        this.loveIt = loveIt;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.ratingButtonGroup = ratingButtonGroup;
        this.title = title;
    }

    /**
     * Inflates with no parent, so the root is neither attached nor given layout params from a
     * parent. It delegates to the two-argument overload with a null binding component.
     */
    @NonNull
    public static AppRatingDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(layoutInflater, null);
    }

    /**
     * With attachToParent true the inflated root is added to viewGroup. With false, viewGroup
     * still supplies the layout params but the root stays detached.
     */
    @NonNull
    public static AppRatingDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @NonNull
    @Deprecated
    public static AppRatingDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (AppRatingDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.app_rating_dialog, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static AppRatingDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        return (AppRatingDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.app_rating_dialog, null, false, bindingComponent);
    }

    /**
     * Expects a view that already holds the app_rating_dialog hierarchy; the layout id passed to
     * ViewDataBinding.bind selects the binding class.
     */
    public static AppRatingDialogBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }

    @Deprecated
    public static AppRatingDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AppRatingDialogBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_rating_dialog);
    }

    @Nullable
    public LiveData<AppRatingUiState> getUiState() {
        return this.mUiState;
    }
}

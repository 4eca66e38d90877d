/*
 * Declares the typed binding for the other_issue_fragment layout. The text input and toolbar views
 * are public final fields. Two bindable variables, an OtherIssueUiAction and a LiveData of
 * OtherIssueUiState, are set by subclasses through the abstract setters. The static inflate and
 * bind overloads end in the deprecated forms that take a component, which go through
 * ViewDataBinding with R.layout.other_issue_fragment.
 */
package com.pelrerel.amiondroid.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;

import com.pelrerel.amiondroid.presentation.R;
import com.google.android.material.appbar.MaterialToolbar;

import com.pelrerel.amiondroid.presentation.databinding.DataBinderMapperHolder;

public abstract class OtherIssueFragmentBinding extends androidx.databinding.ViewDataBinding {
    /**
     * getUiAction returns whatever was last stored here, which may be null.
     */
    @Bindable
    public com.pelrerel.amiondroid.presentation.features.whoison.otherissue.OtherIssueUiAction mUiAction;
    @Bindable
    public androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.whoison.otherissue.OtherIssueUiState> mUiState;
    @NonNull
    public final EditText textInput;
    @NonNull
    public final MaterialToolbar toolbar;
    /**
     * _localFieldCount is the number of observable sources the subclass watches; the views are
     * passed in after the subclass maps the inflated tree.
     */
    public OtherIssueFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText textInput, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textInput = textInput;
        this.toolbar = toolbar;
    }
    public abstract void setUiAction(@Nullable com.pelrerel.amiondroid.presentation.features.whoison.otherissue.OtherIssueUiAction UiAction);
    @Nullable
    public com.pelrerel.amiondroid.presentation.features.whoison.otherissue.OtherIssueUiAction getUiAction() {
        return mUiAction;
    }
    public abstract void setUiState(@Nullable androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.whoison.otherissue.OtherIssueUiState> UiState);
    @Nullable
    public androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.whoison.otherissue.OtherIssueUiState> getUiState() {
        return mUiState;
    }
    @NonNull
    public static OtherIssueFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure its holder is initialized
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Delegates with a null component to the deprecated four-argument overload, which does the
        // inflation.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static OtherIssueFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the mapper makes sure its holder is initialized
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // The two-argument call resolves to inflate(LayoutInflater, Object), so the layout is
        // inflated with no parent and not attached.
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static OtherIssueFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.other_issue_fragment under root and returns its
        // binding typed as this class.
        return androidx.databinding.ViewDataBinding.<OtherIssueFragmentBinding>inflateInternal(inflater, R.layout.other_issue_fragment, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static OtherIssueFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<OtherIssueFragmentBinding>inflateInternal(inflater, R.layout.other_issue_fragment, null, false, component);
    }
    public static OtherIssueFragmentBinding bind(@NonNull View view) {
        // reading the mapper makes sure its holder is initialized
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Binds to a view that is already inflated, passing a null component.
        return bind(view, null);
    }
    @Deprecated
    public static OtherIssueFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the lookup for R.layout.other_issue_fragment returning this layout's
        // binding for the given view.
        return (OtherIssueFragmentBinding)bind(component, view, R.layout.other_issue_fragment);
    }
}

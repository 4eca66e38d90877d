/*
 * Declares the binding contract for the page layout: public references to its views, two bindable
 * variables (a PageUiAction and a LiveData of PageUiState), and static entry points that inflate
 * or bind R.layout.page_fragment. Every inflate overload ends in ViewDataBinding.inflateInternal,
 * and every bind overload ends in the base bind with the same layout id. The data binding mapper
 * then picks the concrete class for that layout. The setters are abstract so that class can record
 * each change and schedule a rebind.
 */
package com.pelrerel.amiondroid.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.pelrerel.amiondroid.presentation.R;
import com.pelrerel.amiondroid.presentation.features.whoison.page.PageUiAction;
import com.pelrerel.amiondroid.presentation.features.whoison.page.PageUiState;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import com.pelrerel.amiondroid.presentation.databinding.DataBinderMapperHolder;

public abstract class PageFragmentBinding extends ViewDataBinding {

    /**
     * Write it through setUiAction, which also flags the change; assigning the field directly
     * skips that.
     */
    @Bindable
    public PageUiAction mUiAction;
    /**
     * Holds the LiveData itself rather than its value, so the concrete binding can observe it and
     * re-read the current value on each pass and on each click.
     */
    @Bindable
    public LiveData<PageUiState> mUiState;
    /**
     * The view references are set once by the constructor and never reassigned; the concrete
     * constructor decides which bindings-array slot feeds each one.
     */
    @NonNull
    public final MaterialTextView charactersTextView;
    @NonNull
    public final MaterialTextView contactName;
    @NonNull
    public final MaterialTextView contactRole;
    @NonNull
    public final EditText pageTextInput;
    @NonNull
    public final MaterialToolbar pageToolbar;
    @NonNull
    public final ConstraintLayout recipientLayout;
    @NonNull
    public final ImageView sendButton;
    @NonNull
    public final MaterialTextView toLabel;
    /**
     * @param _bindingComponent The binding component to use, or {@code null} to use the default
     * one.
     * @param _root             The root view of the layout this binding is based on.
     * @param _localFieldCount The number of fields in this binding that may have listeners.
     */
    public PageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  MaterialTextView charactersTextView, MaterialTextView contactName,
                                  MaterialTextView contactRole, EditText pageTextInput,
                                  MaterialToolbar pageToolbar, ConstraintLayout recipientLayout,
                                  ImageView sendButton, MaterialTextView toLabel) {
        // _localFieldCount sizes the base class's table of observed fields; the page
        // implementation passes 1, for the uiState LiveData.
        super(_bindingComponent, _root, _localFieldCount);
        this.charactersTextView = charactersTextView;
        this.contactName = contactName;
        this.contactRole = contactRole;
        this.pageTextInput = pageTextInput;
        this.pageToolbar = pageToolbar;
        this.recipientLayout = recipientLayout;
        this.sendButton = sendButton;
        this.toLabel = toLabel;
    }

    @NonNull
    public static PageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Delegates with a null binding component, so the default component is used.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static PageFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return ViewDataBinding.<PageFragmentBinding>inflateInternal(inflater, R.layout.page_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Inflates with no parent, so no container supplies layout parameters.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static PageFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object bindingComponent) {
        return ViewDataBinding.<PageFragmentBinding>inflateInternal(inflater, R.layout.page_fragment, null, false, bindingComponent);
    }

    public static PageFragmentBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Binds a view that is already inflated instead of inflating a new one.
        return bind(view, null);
    }

    @Deprecated
    public static PageFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from R.layout.page_fragment, the layout
        // id the base bind resolves against.
        return (PageFragmentBinding)bind(bindingComponent, view, R.layout.page_fragment);
    }

    @Nullable
    public PageUiAction getUiAction() {
        return mUiAction;
    }

    /**
     * Abstract so the concrete class can set its uiAction bit and request a rebind along with
     * storing the value.
     */
    public abstract void setUiAction(@Nullable PageUiAction uiAction);

    @Nullable
    public LiveData<PageUiState> getUiState() {
        return mUiState;
    }

    /**
     * Abstract so the concrete class can move its LiveData observer to the new instance before
     * flagging the change.
     */
    public abstract void setUiState(@Nullable LiveData<PageUiState> uiState);

}

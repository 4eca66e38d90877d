/*
 * Pushes a BottomNavTabUiModel into a tab's badge visibility and title text. The layout's top
 * level is handled as an array of views, so id mapping and the root tag come from that array, and
 * its first entry becomes the base root view. setUiModel, or setVariable with BR.uiModel, sets
 * dirty bit 1 and requests a rebind. executeBindings then reads the model once and updates the
 * views. No field is observed, so onFieldChange never reports a change.
 */
package com.pelrerel.amiondroid.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrerel.amiondroid.presentation.BR;
import com.pelrerel.amiondroid.presentation.features.navigation.bottomNav.BottomNavTabUiModel;
import com.pelrerel.amiondroid.presentation.utils.bindingadapters.ViewAdaptersKt;

public class BottomNavTabViewBindingImpl extends BottomNavTabViewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 is the uiModel variable and bit 2 is invalidateAll. Starting at -1 marks every bit
     * dirty so the first bind runs.
     */
    private long mDirtyFlags = -1L;

    public BottomNavTabViewBindingImpl(@Nullable DataBindingComponent component, @NonNull View[] views) {
        // Three slots are filled across the top-level views: 0 icon, 1 title, 2 badge.
        this(component, views, ViewDataBinding.mapBindings(component, views, 3, sIncludes, sViewsWithIds));
    }

    @Override // com.pelrerel.amiondroid.presentation.databinding.BottomNavTabViewBinding
    public void setUiModel(@Nullable BottomNavTabUiModel bottomNavTabUiModel) {
        this.mUiModel = bottomNavTabUiModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.uiModel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        int title;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BottomNavTabUiModel bottomNavTabUiModel = this.mUiModel;
        long uiModelDirty = dirtyFlags & 3;
        boolean showBadge = false;
        // When nothing is dirty or the model is null, showBadge stays false and title stays 0. The
        // dirty check below still decides whether the views are touched at all.
        if (uiModelDirty == 0 || bottomNavTabUiModel == null) {
            title = 0;
        } else {
            showBadge = bottomNavTabUiModel.getShowBadge();
            // title is an int, so setText below resolves to the TextView overload that takes a
            // string resource id.
            title = bottomNavTabUiModel.getTitle();
        }
        if (uiModelDirty != 0) {
            ViewAdaptersKt.setIsVisible(this.bottomNavBadge, showBadge, false);
            this.bottomNavTitle.setText(title);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes the mask of 3 in executeBindings, so the full refresh needs no
            // other bit.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object object) {
        if (BR.uiModel == variableId) {
            // An object that is neither null nor a BottomNavTabUiModel throws ClassCastException
            // here.
            setUiModel((BottomNavTabUiModel) object);
            return true;
        }
        return false;
    }

    private BottomNavTabViewBindingImpl(DataBindingComponent component, View[] views, Object[] bindings) {
        // views[0] becomes the binding's root. bottomNavIcon is mapped and untagged, but
        // executeBindings never writes to it.
        super(component, views[0], 0, (ImageView) bindings[2], (ImageView) bindings[0], (TextView) bindings[1]);
        this.bottomNavBadge.setTag(null);
        this.bottomNavIcon.setTag(null);
        this.bottomNavTitle.setTag(null);
        setRootTag(views);
        invalidateAll();
    }
}

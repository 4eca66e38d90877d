/*
 * Splits a NavigationUiState.BottomNavUiModel into its three tab models and forwards each one to
 * the matching BottomNavTabView through BaseDataBindingCustomViewKt.bindUiModel. setUiModel, or
 * setVariable with BR.uiModel, stores the model, sets dirty bit 1 and requests a rebind, while
 * invalidateAll sets bit 2. executeBindings swaps out the flags under the lock and, if either bit
 * is set, binds all three tabs in one pass. The model is a plain object with no observed fields,
 * so updates happen only when setUiModel is called again.
 */
package com.pelrerel.amiondroid.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrerel.amiondroid.presentation.BR;
import com.pelrerel.amiondroid.presentation.bases.BaseDataBindingCustomViewKt;
import com.pelrerel.amiondroid.presentation.features.navigation.NavigationUiState;
import com.pelrerel.amiondroid.presentation.features.navigation.bottomNav.BottomNavTabUiModel;
import com.pelrerel.amiondroid.presentation.features.navigation.bottomNav.BottomNavTabView;

public class BottomNavViewBindingImpl extends BottomNavViewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 is the uiModel variable and bit 2 is invalidateAll. Starting at -1 makes the first
     * executeBindings run.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public BottomNavViewBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Four slots are filled: 0 root ConstraintLayout, 1 who-is-on tab, 2 messages tab, 3
        // classic tab.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no field is ever registered and no change can arrive here.
        return false;
    }

    @Override // com.pelrerel.amiondroid.presentation.databinding.BottomNavViewBinding
    public void setUiModel(@Nullable NavigationUiState.BottomNavUiModel bottomNavUiModel) {
        this.mUiModel = bottomNavUiModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.uiModel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        BottomNavTabUiModel classicTab;
        BottomNavTabUiModel messagesTab;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the lock keeps a flag set by a concurrent setUiModel for the
            // following pass.
            this.mDirtyFlags = 0L;
        }
        NavigationUiState.BottomNavUiModel bottomNavUiModel = this.mUiModel;
        long uiModelDirty = dirtyFlags & 3;
        BottomNavTabUiModel whoIsOnTab = null;
        // With a null parent model each tab is passed null, rather than keeping the model it had
        // before.
        if (uiModelDirty == 0 || bottomNavUiModel == null) {
            classicTab = null;
            messagesTab = null;
        } else {
            whoIsOnTab = bottomNavUiModel.getWhoIsOnTab();
            classicTab = bottomNavUiModel.getClassicTab();
            messagesTab = bottomNavUiModel.getMessagesTab();
        }
        // For example, after invalidateAll the flags are 2, and 2 & 3 = 2, so all three tabs are
        // rebound from the current model.
        if (uiModelDirty != 0) {
            BaseDataBindingCustomViewKt.bindUiModel(this.bottomNavClassic, classicTab);
            BaseDataBindingCustomViewKt.bindUiModel(this.bottomNavMessages, messagesTab);
            BaseDataBindingCustomViewKt.bindUiModel(this.bottomNavWhoIsOn, whoIsOnTab);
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
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object object) {
        if (BR.uiModel == variableId) {
            // An object that is neither null nor a BottomNavUiModel throws ClassCastException
            // here.
            setUiModel((NavigationUiState.BottomNavUiModel) object);
            return true;
        }
        return false;
    }

    private BottomNavViewBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The bindings array holds the tabs in reverse of the parameter order: slot 3 is classic,
        // 2 is messages and 1 is who-is-on.
        super(component, view, 0, (BottomNavTabView) bindings[3], (BottomNavTabView) bindings[2], (BottomNavTabView) bindings[1]);
        this.bottomNavClassic.setTag(null);
        this.bottomNavMessages.setTag(null);
        this.bottomNavWhoIsOn.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Schedules the first full bind, so the tabs receive the model, or null, even if
        // setUiModel is never called.
        invalidateAll();
    }
}

/*
 * Binds the login screen's views to a LiveData of LoginUiState and routes taps to a LoginAction.
 * Setters record which input changed as bits in mDirtyFlags and request a rebind. executeBindings
 * later copies and clears those bits under the object lock, then pushes state into the views.
 * Visibility flags and the web view model are re-read only when the state bit or the
 * invalidate-all bit is set, while click listeners are attached only on a full invalidation. The
 * four callback objects call back into this class with a source id, and each handler reads the
 * current mUiAction at tap time, so swapping the action needs no rebinding.
 */
package com.pelrerel.amiondroid.presentation.databinding;

import android.view.View;

import com.pelrerel.amiondroid.presentation.BR;
import com.pelrerel.amiondroid.presentation.R;

import kotlin.Unit;

public class LoginActivityBindingImpl extends LoginActivityBinding implements com.pelrerel.amiondroid.presentation.generated.callback.OnClickListener.Listener, com.pelrerel.amiondroid.presentation.generated.callback.Function0.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expressions to their slots in the bindings array;
     * slots 9 through 17 are listed here, while slots 0 through 8 hold the nine views this class
     * binds and clears tags on in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loginRoot, 9);
        sViewsWithIds.put(R.id.loginBackground, 10);
        sViewsWithIds.put(R.id.logo, 11);
        sViewsWithIds.put(R.id.progress, 12);
        sViewsWithIds.put(R.id.progressDescription, 13);
        sViewsWithIds.put(R.id.signInTitle, 14);
        sViewsWithIds.put(R.id.registerTitle, 15);
        sViewsWithIds.put(R.id.registerDescription, 16);
        sViewsWithIds.put(R.id.drawerView, 17);
    }
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Register button listener, created with source id 2 and attached in executeBindings.
     */
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Support-and-feedback handler, a Function0 with source id 3, attached through
     * setOnClickLambda rather than setOnClickListener.
     */
    @androidx.annotation.Nullable
    private final kotlin.jvm.functions.Function0 mCallback12;
    /**
     * Sign-in button listener, created with source id 1.
     */
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback10;

    /**
     * mapBindings walks the inflated tree from root and fills an 18-slot array, indexes 0 to 17,
     * matching the highest slot in sViewsWithIds. The private constructor then casts those slots
     * into the typed fields. sIncludes is null because this layout includes no other binding
     * layout.
     */
    public LoginActivityBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LoginActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local observable field count: only the uiState LiveData is watched, under
        // local id 0, as used by setUiState and onFieldChange.
        super(bindingComponent, root, 1
            , (com.pelrerel.amiondroid.presentation.features.generalwebview.GeneralWebView) bindings[1]
            , (android.view.View) bindings[5]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.google.android.material.navigation.NavigationView) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ProgressBar) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            );
        // mapBindings has already located these nine views, so their tags are cleared, and
        // setRootTag then ties this binding to the root view.
        this.authWebview.setTag(null);
        this.debugDrawerUnlock.setTag(null);
        this.drawerLayout.setTag(null);
        this.loading.setTag(null);
        this.registerButton.setTag(null);
        this.selector.setTag(null);
        this.selectorContainer.setTag(null);
        this.signInButton.setTag(null);
        this.supportAndFeedback.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.pelrerel.amiondroid.presentation.generated.callback.OnClickListener(this, 4);
        // Each integer given to a callback matches a sourceId case: 1 sign in, 2 register and 4
        // debug drawer unlock in _internalCallbackOnClick, and 3 for the Function0 handled by
        // _internalCallbackInvoke.
        mCallback11 = new com.pelrerel.amiondroid.presentation.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.pelrerel.amiondroid.presentation.generated.callback.Function0(this, 3);
        mCallback10 = new com.pelrerel.amiondroid.presentation.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value with 0x4, so the first executeBindings both reads
        // state and attaches listeners.
        invalidateAll();
    }

    /**
     * Assigning 0x4 instead of OR-ing drops the individual bits, which loses nothing because 0x4
     * alone passes both the 0x5 state check and the 0x4 listener check.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit means a change that executeBindings has not yet applied.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id and returns false for ids this layout does not declare; a value of the
     * wrong type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable)  {
        boolean variableSet = true;
        if (BR.uiState == variableId) {
            setUiState((androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.login.LoginUiState>) variable);
        }
        else if (BR.uiAction == variableId) {
            setUiAction((com.pelrerel.amiondroid.presentation.features.login.LoginAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUiState(@androidx.annotation.Nullable androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.login.LoginUiState> UiState) {
        // Replaces the LiveData watched under local id 0, so its change notifications reach
        // onFieldChange as case 0.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<?>) UiState);
        this.mUiState = UiState;
        synchronized(this) {
            // OR-ing keeps bits set by other setters until the next pass clears them all at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.uiState);
        super.requestRebind();
    }
    /**
     * Only bit 0x2 is set, and executeBindings tests no mask containing it; the handlers read
     * mUiAction when a tap arrives, so a new action works without touching the views.
     */
    public void setUiAction(@androidx.annotation.Nullable com.pelrerel.amiondroid.presentation.features.login.LoginAction UiAction) {
        this.mUiAction = UiAction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.uiAction);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUiState((androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.login.LoginUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiState(androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.login.LoginUiState> UiState, int fieldId) {
        // Only BR._all counts as a change here; other field ids return false and leave the flags
        // untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs while views are updated
            // sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.pelrerel.amiondroid.presentation.features.login.LoginUiState> uiState = mUiState;
        boolean uiUiStateIsSelectorVisible = false;
        boolean uiUiStateIsSelectorContainerVisible = false;
        com.pelrerel.amiondroid.presentation.features.login.LoginUiState uiState1 = null;
        boolean uiUiStateIsLoading = false;
        com.pelrerel.amiondroid.presentation.features.generalwebview.GeneralWebViewUiModel androidxDatabindingViewDataBindingSafeUnboxUiStateGetValueGetGeneralWebViewUiModel = null;

        // Mask 0x5 joins the uiState bit and the invalidate-all bit. Example: after setUiState
        // alone the flags are 0x1, so 0x1 & 0x5 = 1 re-reads state, while 0x1 & 0x4 = 0 leaves the
        // listeners alone.
        if ((dirtyFlags & 0x5L) != 0) {



                    // If the LiveData or its current value is null, the three flags stay false and
                    // the web view model stays null, and those defaults are still pushed to the
                    // views below.
                    if (uiState != null) {
                        // read uiState.getValue()
                        uiState1 = uiState.getValue();
                    }


                    if (uiState1 != null) {
                        // read uiState.getValue().isSelectorVisible()
                        uiUiStateIsSelectorVisible = uiState1.isSelectorVisible();
                        // read uiState.getValue().isLoading()
                        uiUiStateIsLoading = uiState1.isLoading();
                        // read uiState.getValue().getGeneralWebViewUiModel()
                        androidxDatabindingViewDataBindingSafeUnboxUiStateGetValueGetGeneralWebViewUiModel = uiState1.getGeneralWebViewUiModel();
                        // read uiState.getValue().isSelectorContainerVisible()
                        uiUiStateIsSelectorContainerVisible = uiState1.isSelectorContainerVisible();
                    }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                    com.pelrerel.amiondroid.presentation.bases.BaseDataBindingCustomViewKt.bindUiModel(this.authWebview, androidxDatabindingViewDataBindingSafeUnboxUiStateGetValueGetGeneralWebViewUiModel);
            com.pelrerel.amiondroid.presentation.utils.bindingadapters.ViewAdaptersKt.setIsVisible(this.loading, uiUiStateIsLoading, false);
            com.pelrerel.amiondroid.presentation.utils.bindingadapters.ViewAdaptersKt.setIsVisible(this.selector, uiUiStateIsSelectorVisible, true);
            com.pelrerel.amiondroid.presentation.utils.bindingadapters.ViewAdaptersKt.setIsVisible(this.selectorContainer, uiUiStateIsSelectorContainerVisible, false);
        }
        // The listeners are fixed objects built in the constructor, so they need attaching only on
        // full invalidation, which the constructor triggers.
        if ((dirtyFlags & 0x4L) != 0) {

            this.debugDrawerUnlock.setOnClickListener(mCallback13);
            this.registerButton.setOnClickListener(mCallback11);
            this.signInButton.setOnClickListener(mCallback10);
            com.pelrerel.amiondroid.presentation.utils.bindingadapters.ViewAdaptersKt.setOnClickLambda(this.supportAndFeedback, mCallback12);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // The view argument is unused; id 3 never appears because that callback is the
            // Function0 handled in _internalCallbackInvoke.
            switch(sourceId) {
                case 2: {
                    // localize variables for thread safety
                    com.pelrerel.amiondroid.presentation.features.login.LoginAction uiAction1 = mUiAction;
                    // uiAction != null
                    boolean uiActionJavaLangObjectNull1 = false;
                    // The null check and the call use the same local copy, so a setUiAction(null)
                    // between them cannot cause a NullPointerException; a tap with no action set
                    // does nothing.
                    uiActionJavaLangObjectNull1 = (uiAction1) != (null);
                    if (uiActionJavaLangObjectNull1) {




                        uiAction1.onRegistrationClick();
                    }
                    break;
                }
                case 1: {
                    // localize variables for thread safety
                    com.pelrerel.amiondroid.presentation.features.login.LoginAction uiAction = mUiAction;
                    // uiAction != null
                    boolean uiActionJavaLangObjectNull = false;
                    uiActionJavaLangObjectNull = (uiAction) != (null);
                    if (uiActionJavaLangObjectNull) {




                        uiAction.onLoginClick();
                    }
                    break;
                }
                case 4: {
                    // localize variables for thread safety
                    com.pelrerel.amiondroid.presentation.features.login.LoginAction uiAction = mUiAction;
                    // uiAction != null
                    boolean uiActionJavaLangObjectNull = false;
                    uiActionJavaLangObjectNull = (uiAction) != (null);
                    if (uiActionJavaLangObjectNull) {




                        uiAction.onUnlockDebugDrawerTap();
                    }
                    break;
                }
            }
    }
    /**
     * sourceId is not examined because mCallback12, id 3, is the only Function0 callback; null is
     * returned whether or not an action ran.
     */
    public final Unit _internalCallbackInvoke(int sourceId) { 
        // localize variables for thread safety
        com.pelrerel.amiondroid.presentation.features.login.LoginAction uiAction = mUiAction;
        // uiAction != null
        boolean uiActionJavaLangObjectNull = false;
        uiActionJavaLangObjectNull = (uiAction) != (null);
        if (uiActionJavaLangObjectNull) {



            uiAction.onSupportAndFeedbackClicked();
        }
        return null;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Typed handle for the your_schedule_fragment layout. It holds a ShimmerFrameLayout, the
 * yourScheduleEmpty and yourScheduleNoClaimed groups with their background, icon and text views,
 * an OK button, and the yourScheduleShifts RecyclerView. Two bindable variables sit beside these:
 * a YourScheduleAction and a LiveData of YourScheduleUiState. Their setters are abstract, so
 * storing the values and reacting to them is left to a concrete subclass. The static inflate and
 * bind factories all resolve the binding through ViewDataBinding by that layout id.
 */
package com.pelrerel.amiondroid.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrerel.amiondroid.presentation.R;
import com.pelrerel.amiondroid.presentation.features.yourschedule.YourScheduleAction;
import com.pelrerel.amiondroid.presentation.features.yourschedule.YourScheduleUiState;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import com.pelrerel.amiondroid.presentation.databinding.DataBinderMapperHolder;

public abstract class YourScheduleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final Group yourScheduleEmpty;

  @NonNull
  public final View yourScheduleEmptyBackground;

  @NonNull
  public final ImageView yourScheduleEmptyIcon;

  @NonNull
  public final MaterialTextView yourScheduleEmptyTitle;

  @NonNull
  public final Group yourScheduleNoClaimed;

  @NonNull
  public final View yourScheduleNoClaimedBackground;

  @NonNull
  public final MaterialTextView yourScheduleNoClaimedDescription;

  @NonNull
  public final ImageView yourScheduleNoClaimedIcon;

  @NonNull
  public final MaterialButton yourScheduleNoClaimedOkButton;

  @NonNull
  public final MaterialTextView yourScheduleNoClaimedTitle;

  @NonNull
  public final RecyclerView yourScheduleShifts;

  @Bindable
  public YourScheduleAction mUiAction;

  /**
   * Holds the LiveData itself, not its current value, so getUiState hands back the same holder the
   * caller set.
   */
  @Bindable
  public LiveData<YourScheduleUiState> mUiState;

  /**
   * Every view reference is taken once here and kept final, so each stays fixed for the binding's
   * lifetime; the argument order must match what the concrete subclass passes.
   */
  public YourScheduleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout shimmer, Group yourScheduleEmpty, View yourScheduleEmptyBackground,
      ImageView yourScheduleEmptyIcon, MaterialTextView yourScheduleEmptyTitle,
      Group yourScheduleNoClaimed, View yourScheduleNoClaimedBackground,
      MaterialTextView yourScheduleNoClaimedDescription, ImageView yourScheduleNoClaimedIcon,
      MaterialButton yourScheduleNoClaimedOkButton, MaterialTextView yourScheduleNoClaimedTitle,
      RecyclerView yourScheduleShifts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmer = shimmer;
    this.yourScheduleEmpty = yourScheduleEmpty;
    this.yourScheduleEmptyBackground = yourScheduleEmptyBackground;
    this.yourScheduleEmptyIcon = yourScheduleEmptyIcon;
    this.yourScheduleEmptyTitle = yourScheduleEmptyTitle;
    this.yourScheduleNoClaimed = yourScheduleNoClaimed;
    this.yourScheduleNoClaimedBackground = yourScheduleNoClaimedBackground;
    this.yourScheduleNoClaimedDescription = yourScheduleNoClaimedDescription;
    this.yourScheduleNoClaimedIcon = yourScheduleNoClaimedIcon;
    this.yourScheduleNoClaimedOkButton = yourScheduleNoClaimedOkButton;
    this.yourScheduleNoClaimedTitle = yourScheduleNoClaimedTitle;
    this.yourScheduleShifts = yourScheduleShifts;
  }

  public abstract void setUiAction(@Nullable YourScheduleAction uiAction);

  @Nullable
  public YourScheduleAction getUiAction() {
    return mUiAction;
  }

  /**
   * Abstract; the subclass decides how a new LiveData is stored and when the views rebind from it.
   */
  public abstract void setUiState(@Nullable LiveData<YourScheduleUiState> uiState);

  @Nullable
  public LiveData<YourScheduleUiState> getUiState() {
    return mUiState;
  }

  @NonNull
  public static YourScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // touching the shared mapper makes sure it is initialised
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    // A null component selects the four-argument overload, which passes root and attachToRoot on
    // to inflateInternal.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static YourScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Touching the holder initialises DataBinderMapperHolder; the call then inflates with no
    // parent and attachToRoot set to false.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static YourScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<YourScheduleFragmentBinding>inflateInternal(inflater, R.layout.your_schedule_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static YourScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with root null and attachToRoot false, so the caller must attach
    // the returned root view itself.
    return ViewDataBinding.<YourScheduleFragmentBinding>inflateInternal(inflater, R.layout.your_schedule_fragment, null, false, component);
  }

  public static YourScheduleFragmentBinding bind(@NonNull View view) {
    // Loads the mapper holder before resolving; the two-argument call passes a null component to
    // the overload below.
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static YourScheduleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks the binding up by layout id, and the cast assumes the view was
    // inflated from your_schedule_fragment.
    return (YourScheduleFragmentBinding)bind(component, view, R.layout.your_schedule_fragment);
  }
}

/*
 * Saved view state with no fields of its own; both constructors only let AbsSavedState read the
 * parcel, and flags is ignored.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import androidx.annotation.NonNull;

public class SavedState extends AbsSavedState {
  @NonNull
  public static final Parcelable.Creator<SavedState> CREATOR =
      new SwitchingParcelCreator(11);

  public SavedState(Parcel parcel) {
    super(parcel);
  }

  public SavedState(Parcel parcel, int flags) {
    super(parcel);
  }
}

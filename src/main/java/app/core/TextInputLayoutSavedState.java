/*
 * Saved view state that adds an error text and an error flag to the superclass state. The Parcel
 * constructor must read in the order writeToParcel writes: the superclass state, then the error
 * CharSequence, then the flag as int 1 or 0.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class TextInputLayoutSavedState extends SavedStateBase {

  public static final Parcelable.Creator<TextInputLayoutSavedState> CREATOR =
      new ParcelableCreatorNine(9);

  public CharSequence errorText;
  public boolean hasError;

  public TextInputLayoutSavedState(Parcelable superState) {
    super(superState);
  }

  public TextInputLayoutSavedState(Parcel in, ClassLoader loader) {
    super(in, loader);
    errorText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
    // Any stored int other than 1 reads back as false.
    hasError = in.readInt() == 1;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeParcelable(superState, flags);
    TextUtils.writeToParcel(errorText, out, flags);
    out.writeInt(hasError ? 1 : 0);
  }

  @Override
  public String toString() {
    return "TextInputLayout.SavedState{"
        + Integer.toHexString(System.identityHashCode(this))
        + " error="
        + errorText
        + "}";
  }
}

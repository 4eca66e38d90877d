/*
 * Wraps an Intent so it can be written to a Parcel, with CREATOR handling the reverse.
 */
package app.core;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class IntentParcelable extends SafeParcelableBase {
   @NonNull
   public static final Parcelable.Creator<IntentParcelable> CREATOR = new SwitchingParcelCreator(23);
   public final Intent intent;

   public IntentParcelable(final Intent intent) {
      this.intent = intent;
   }

   @Override
   public final void writeToParcel(final Parcel parcel, final int n) {
      // The returned header position must be passed to finishObjectHeader after all fields are
      // written; field 1 is the intent.
      final int header = MappingKeys.beginObjectHeader(parcel, 20293);
      MappingKeys.writeParcelable(parcel, 1, this.intent, n);
      MappingKeys.finishObjectHeader(parcel, header);
   }
}

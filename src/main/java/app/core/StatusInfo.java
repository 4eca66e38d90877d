/*
 * Parcelable status that pairs a message with an int code and writes them as a header-framed
 * record.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusInfo extends ParcelableBaseTwo {

    public static final Parcelable.Creator<StatusInfo> CREATOR = new ParcelableCreatorFour(21);

    public final int code;

    public final String message;

    public StatusInfo(String message, int i) {
        this.message = message;
        this.code = i;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        // 20293 marks the start of the object header
        int header = CommonHelpers.beginHeader(out, 20293);
        // Field 1 is the message; field 2 is written with a header carrying 4, the byte size of
        // the int that follows.
        CommonHelpers.writeString(out, 1, this.message);
        CommonHelpers.writeHeader(out, 2, 4);
        out.writeInt(this.code);
        // finishHeader uses the position returned by beginHeader, so the two calls must bracket
        // every field write.
        CommonHelpers.finishHeader(out, header);
    }
}

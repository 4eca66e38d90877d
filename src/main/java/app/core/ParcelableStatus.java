package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holding a status code and an optional payload.
 *
 * <p>This class encodes:
 * <ul>
 *   <li>The numeric status code</li>
 *   <li>An optional payload ({@link ExtraData})</li>
 * </ul>
 */
public final class ParcelableStatus extends ParcelableBaseTwo {
  public static final Parcelable.Creator<ParcelableStatus> CREATOR = new ParcelableCreator(12);
  /**
   * The numeric status code.
   */
  public final int statusCode;
  /**
   * Optional payload associated with the status.
   */
  public final ExtraData payload;

  /**
   * Creates a new {@code ParcelableStatus}.
   *
   * @param statusCode status code value
   * @param payload    optional payload (may be null)
   */
  public ParcelableStatus(int statusCode,  ExtraData payload) {
    this.statusCode = statusCode;
    this.payload = payload;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Fields go inside a size-prefixed block. Field 1 is the int status code with a 4-byte header,
    // and field 2 is the payload, which may be null.
    int pos = ParcelWriter.startBlock(out, 20293);
    ParcelWriter.writeFieldHeader(out, 1, 4);
    out.writeInt(this.statusCode);
    ParcelWriter.writeParcelableField(out, 2, this.payload, flags);
    ParcelWriter.endBlock(out, pos);
  }
}

/*
 * Decodes many unrelated Parcelable types through one Creator, chosen by the type index given at
 * construction. Indexes 0 to 19 and 24 either read values in a fixed order or hand the parcel to
 * the target class's constructor. Indexes 20 to 28 and the default case read a tagged layout
 * through ParcelFieldReader: an object header marks where the object ends, and each field starts
 * with an int whose low 16 bits name the field. Unknown fields are skipped, and the header is
 * validated at the end. newArray uses the same index to pick the array class, so both methods must
 * keep the same mapping.
 */
package app.core;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ParcelableCreatorFour implements Parcelable.Creator {
    /**
     * Selects the branch in both createFromParcel and newArray. Any value outside 0 to 28,
     * negatives included, selects the ParcelableAccountHolder branch.
     */
    public final int type;

    public ParcelableCreatorFour(int i) {
        this.type = i;
    }

    /**
     * Builds one object of the type chosen by type. In the untagged branches, values must be read
     * in exactly the order they were written, because those layouts carry no field numbers.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        boolean z;
        int i;
        // Shared by several branches. It is the loop counter in case 19 and holds an int field in
        // cases 21, 25, 26, 27 and the default branch, so in those branches that field reads as 0
        // when it is absent.
        int i2 = 0;
        switch (this.type) {
            case 0:
                NullChecks.checkNotNullParameter(parcel, "parcel");
                int readInt = parcel.readInt();
                // The first int is the holder's own value. The next int flags whether an Intent
                // follows: any non-zero value reads one, while zero leaves it null.
                return new ParcelableIntentHolder(readInt, parcel.readInt() != 0 ? Intent.CREATOR.createFromParcel(parcel) : null);
            case 1:
                NullChecks.checkNotNullParameter(parcel, "inParcel");
                Parcelable readParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                // The IntentSender is checked with NullChecks.checkNotNull, while the Intent is
                // left unchecked and may be null. The two trailing ints are read after both
                // objects.
                NullChecks.checkNotNull(readParcelable);
                return new ParcelableIntentSenderHolder((IntentSender) readParcelable, (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            case 2:
                // Cases 2 to 5 each read one primitive and pass it straight to the constructor.
                return new LazyItemKey(parcel.readInt());
            case 3:
                return new ParcelableFloatHolder(parcel.readFloat());
            case 4:
                return new ParcelableNumber(parcel.readInt());
            case 5:
                return new ParcelableLongHolder(parcel.readLong());
            case 6:
                ParcelableFlagHolder parcelableFlagHolder = new ParcelableFlagHolder(parcel);
                // The int is read only after the constructor has received the parcel, so it comes
                // after whatever that constructor consumes.
                parcelableFlagHolder.value = parcel.readInt();
                return parcelableFlagHolder;
            case 7:
                NullChecks.checkNotNullParameter(parcel, "inParcel");
                return new ParcelableInputHolder(parcel);
            case 8:
                // Cases 8 to 14 and 18 hand the parcel to the target class's constructor and read
                // nothing here.
                return new ParcelableTextHolder(parcel);
            case 9:
                return new ParcelableSimpleHolder(parcel);
            case 10:
                return new ParcelableVersionHolder(parcel);
            case 11:
                return new ParcelableSavedState(parcel);
            case 12:
                return new ParcelableStringHolder(parcel);
            case 13:
                return new ParcelableRecordHolder(parcel);
            case 14:
                return new ParcelableFlag(parcel);
            case 15:
                ParcelableFlagsHolder parcelableFlagsHolder = new ParcelableFlagsHolder();
                parcelableFlagsHolder.primary = parcel.readInt();
                parcelableFlagsHolder.secondary = parcel.readInt();
                // Only exactly 1 sets the flag; 0, 2 or any other value gives false.
                if (parcel.readInt() != 1) {
                    z = false;
                } else {
                    z = true;
                }
                parcelableFlagsHolder.flag = z;
                return parcelableFlagsHolder;
            case 16:
                ParcelableArrayHolder parcelableArrayHolder = new ParcelableArrayHolder();
                parcelableArrayHolder.primary = parcel.readInt();
                parcelableArrayHolder.secondary = parcel.readInt();
                if (parcel.readInt() == 1) {
                    z = true;
                } else {
                    z = false;
                }
                parcelableArrayHolder.flag = z;
                int readInt2 = parcel.readInt();
                // The array is read only for a positive count; with a count of 0 or less, values
                // keeps its default.
                if (readInt2 > 0) {
                    int[] iArr = new int[readInt2];
                    parcel.readIntArray(iArr);
                    parcelableArrayHolder.values = iArr;
                }
                return parcelableArrayHolder;
            case 17:
                ParcelableArrayPairHolder parcelableArrayPairHolder = new ParcelableArrayPairHolder();
                parcelableArrayPairHolder.primary = parcel.readInt();
                parcelableArrayPairHolder.secondary = parcel.readInt();
                int readInt3 = parcel.readInt();
                // Both sizes are stored even when they are zero, but each array is allocated and
                // read only when its size is positive. For example, sizes 2 and 0 read firstValues
                // and leave secondValues unset.
                parcelableArrayPairHolder.firstSize = readInt3;
                if (readInt3 > 0) {
                    int[] iArr2 = new int[readInt3];
                    parcel.readIntArray(iArr2);
                    parcelableArrayPairHolder.firstValues = iArr2;
                }
                int readInt4 = parcel.readInt();
                parcelableArrayPairHolder.secondSize = readInt4;
                if (readInt4 > 0) {
                    int[] iArr3 = new int[readInt4];
                    parcel.readIntArray(iArr3);
                    parcelableArrayPairHolder.secondValues = iArr3;
                }
                // Three flags follow the arrays in this order, and each is true only for exactly
                // 1.
                parcelableArrayPairHolder.firstFlag = parcel.readInt() == 1;
                parcelableArrayPairHolder.secondFlag = parcel.readInt() == 1;
                parcelableArrayPairHolder.thirdFlag = parcel.readInt() == 1;
                // The list is read last, using the class loader of ParcelableArrayHolder to build
                // its elements.
                parcelableArrayPairHolder.items = parcel.readArrayList(ParcelableArrayHolder.class.getClassLoader());
                return parcelableArrayPairHolder;
            case 18:
                return new ParcelImpl(parcel);
            case 19:
                // The layout is a non-null name, then a pair count, then that many non-null key
                // and value strings.
                String readString = parcel.readString();
                NullChecks.checkNotNull(readString);
                int readInt5 = parcel.readInt();
                // LinkedHashMap keeps the pairs in read order. A repeated key keeps its last value
                // but stays at its first position.
                LinkedHashMap linkedHashMap = new LinkedHashMap(readInt5);
                // A count of 2 reads four strings after the count. A count of 0 gives an empty
                // map, and a negative count makes the LinkedHashMap constructor above throw.
                while (i2 < readInt5) {
                    String readString2 = parcel.readString();
                    NullChecks.checkNotNull(readString2);
                    String readString3 = parcel.readString();
                    NullChecks.checkNotNull(readString3);
                    linkedHashMap.put(readString2, readString3);
                    i2++;
                }
                return new ParcelableMapHolder(readString, linkedHashMap);
            case 20:
                // readObjectHeader returns the position where this object ends; the loop reads
                // fields until the parcel reaches it.
                int readObjectHeader = ParcelFieldReader.readObjectHeader(parcel);
                String str = null;
                String str2 = null;
                while (parcel.dataPosition() < readObjectHeader) {
                    int readInt6 = parcel.readInt();
                    // The char cast keeps the low 16 bits of the field header, and these select
                    // the field. For example, a header whose low half is 2 fills str, whatever its
                    // upper half holds.
                    char c = (char) readInt6;
                    if (c == 1) {
                        str2 = ParcelFieldReader.readString(parcel, readInt6);
                    } else if (c != 2) {
                        ParcelFieldReader.skipUnknownField(parcel, readInt6);
                    } else {
                        str = ParcelFieldReader.readString(parcel, readInt6);
                    }
                }
                // Validated only after the loop, once every field up to the end position has been
                // consumed.
                ParcelFieldReader.validateHeader(parcel, readObjectHeader);
                // Field 1 becomes the first constructor argument and field 2 the second, the
                // reverse of the locals' declaration order. Absent fields stay null.
                return new ParcelableStringPairHolder(str2, str);
            case 21:
                int readObjectHeader2 = ParcelFieldReader.readObjectHeader(parcel);
                String str3 = null;
                while (parcel.dataPosition() < readObjectHeader2) {
                    int readInt7 = parcel.readInt();
                    char c2 = (char) readInt7;
                    if (c2 == 1) {
                        str3 = ParcelFieldReader.readString(parcel, readInt7);
                    } else if (c2 != 2) {
                        ParcelFieldReader.skipUnknownField(parcel, readInt7);
                    } else {
                        // Field 2 is an int here, stored in the shared i2, so it defaults to 0
                        // when absent.
                        i2 = ParcelFieldReader.readIntField(parcel, readInt7);
                    }
                }
                ParcelFieldReader.validateHeader(parcel, readObjectHeader2);
                // The string from field 1 is the first argument and the int from field 2 the
                // second.
                return new StatusInfo(str3, i2);
            case 22:
                int readObjectHeader3 = ParcelFieldReader.readObjectHeader(parcel);
                int i3 = 0;
                long j = 0;
                String str4 = null;
                String str5 = null;
                String str6 = null;
                String str7 = null;
                Uri uri = null;
                String str8 = null;
                String str9 = null;
                ArrayList arrayList = null;
                String str10 = null;
                String str11 = null;
                // Any of the twelve fields may be absent. Strings, uri and the list then stay
                // null, and the int and the long stay 0.
                while (parcel.dataPosition() < readObjectHeader3) {
                    int readInt8 = parcel.readInt();
                    switch ((char) readInt8) {
                        case 1:
                            i3 = ParcelFieldReader.readIntField(parcel, readInt8);
                            break;
                        case 2:
                            str4 = ParcelFieldReader.readString(parcel, readInt8);
                            break;
                        case 3:
                            str5 = ParcelFieldReader.readString(parcel, readInt8);
                            break;
                        case 4:
                            str6 = ParcelFieldReader.readString(parcel, readInt8);
                            break;
                        case 5:
                            str7 = ParcelFieldReader.readString(parcel, readInt8);
                            break;
                        case 6:
                            uri = (Uri) ParcelFieldReader.readParcelableField(parcel, readInt8, Uri.CREATOR);
                            break;
                        case 7:
                            str8 = ParcelFieldReader.readString(parcel, readInt8);
                            break;
                        case 8:
                            // Field 8 is a raw long, so its declared size is checked against 8
                            // before readLong.
                            ParcelFieldReader.enforceFieldSize(parcel, readInt8, 8);
                            j = parcel.readLong();
                            break;
                        case 9:
                            str9 = ParcelFieldReader.readString(parcel, readInt8);
                            break;
                        case 10:
                            Parcelable.Creator<Scope> creator = Scope.CREATOR;
                            // readSizeField gives the field's length, and a zero length yields a
                            // null list.
                            int readSizeField = ParcelFieldReader.readSizeField(parcel, readInt8);
                            int dataPosition = parcel.dataPosition();
                            if (readSizeField != 0) {
                                arrayList = parcel.createTypedArrayList(creator);
                                // After the list is built, the position is set to the field's
                                // start plus its size. The next header is therefore read from the
                                // field's end, whatever createTypedArrayList consumed.
                                parcel.setDataPosition(readSizeField + dataPosition);
                                break;
                            } else {
                                arrayList = null;
                                break;
                            }
                        case 11:
                            str10 = ParcelFieldReader.readString(parcel, readInt8);
                            break;
                        case 12:
                            str11 = ParcelFieldReader.readString(parcel, readInt8);
                            break;
                        default:
                            // Unknown field numbers are skipped rather than rejected, so a parcel
                            // carrying extra fields still decodes.
                            ParcelFieldReader.skipUnknownField(parcel, readInt8);
                            break;
                    }
                }
                ParcelFieldReader.validateHeader(parcel, readObjectHeader3);
                // Arguments are passed in field order, 1 to 12.
                return new GoogleSignInAccount(i3, str4, str5, str6, str7, uri, str8, j, str9, arrayList, str10, str11);
            case 23:
                int readObjectHeader4 = ParcelFieldReader.readObjectHeader(parcel);
                Intent intent = null;
                while (parcel.dataPosition() < readObjectHeader4) {
                    int readInt9 = parcel.readInt();
                    // Only field 1, the Intent, is recognised; every other field number is
                    // skipped.
                    if (((char) readInt9) != 1) {
                        ParcelFieldReader.skipUnknownField(parcel, readInt9);
                    } else {
                        intent = (Intent) ParcelFieldReader.readParcelableField(parcel, readInt9, Intent.CREATOR);
                    }
                }
                ParcelFieldReader.validateHeader(parcel, readObjectHeader4);
                return new IntentParcelable(intent);
            case 24:
                // Reads a single strong binder, with no header or tag.
                IBinder readStrongBinder = parcel.readStrongBinder();
                return new ParcelableBinderWrapper(readStrongBinder);
            case 25:
                int readObjectHeader5 = ParcelFieldReader.readObjectHeader(parcel);
                String str12 = null;
                while (parcel.dataPosition() < readObjectHeader5) {
                    int readInt10 = parcel.readInt();
                    char c3 = (char) readInt10;
                    if (c3 == 1) {
                        i2 = ParcelFieldReader.readIntField(parcel, readInt10);
                    } else if (c3 != 2) {
                        ParcelFieldReader.skipUnknownField(parcel, readInt10);
                    } else {
                        str12 = ParcelFieldReader.readString(parcel, readInt10);
                    }
                }
                ParcelFieldReader.validateHeader(parcel, readObjectHeader5);
                // Field 1 is the int and field 2 the string. An absent int stays 0 through the
                // shared i2.
                return new Scope(i2, str12);
            case 26:
                int readObjectHeader6 = ParcelFieldReader.readObjectHeader(parcel);
                String str13 = null;
                PendingIntent pendingIntent = null;
                AccountInfo accountInfo = null;
                while (parcel.dataPosition() < readObjectHeader6) {
                    int readInt11 = parcel.readInt();
                    char c4 = (char) readInt11;
                    if (c4 == 1) {
                        i2 = ParcelFieldReader.readIntField(parcel, readInt11);
                    } else if (c4 == 2) {
                        str13 = ParcelFieldReader.readString(parcel, readInt11);
                    } else if (c4 == 3) {
                        // PendingIntent and AccountInfo are each built by their own CREATOR
                        // through readParcelableField.
                        pendingIntent = (PendingIntent) ParcelFieldReader.readParcelableField(parcel, readInt11, PendingIntent.CREATOR);
                    } else if (c4 != 4) {
                        ParcelFieldReader.skipUnknownField(parcel, readInt11);
                    } else {
                        accountInfo = (AccountInfo) ParcelFieldReader.readParcelableField(parcel, readInt11, AccountInfo.CREATOR);
                    }
                }
                ParcelFieldReader.validateHeader(parcel, readObjectHeader6);
                // Arguments are passed in field order, 1 to 4. An absent int stays 0 and the other
                // fields stay null.
                return new Status(i2, str13, pendingIntent, accountInfo);
            case 27:
                int readObjectHeader7 = ParcelFieldReader.readObjectHeader(parcel);
                ArrayList arrayList2 = null;
                while (parcel.dataPosition() < readObjectHeader7) {
                    int readInt12 = parcel.readInt();
                    char c5 = (char) readInt12;
                    if (c5 == 1) {
                        i2 = ParcelFieldReader.readIntField(parcel, readInt12);
                    } else if (c5 != 2) {
                        ParcelFieldReader.skipUnknownField(parcel, readInt12);
                    } else {
                        Parcelable.Creator<ParcelableDataHolder> creator2 = ParcelableDataHolder.CREATOR;
                        int readSizeField2 = ParcelFieldReader.readSizeField(parcel, readInt12);
                        int dataPosition2 = parcel.dataPosition();
                        // Uses the same size-then-jump pattern as the Scope list in case 22: zero
                        // gives a null list, and otherwise the position moves to the field's end
                        // after reading.
                        if (readSizeField2 != 0) {
                            arrayList2 = parcel.createTypedArrayList(creator2);
                            parcel.setDataPosition(readSizeField2 + dataPosition2);
                        } else {
                            arrayList2 = null;
                        }
                    }
                }
                ParcelFieldReader.validateHeader(parcel, readObjectHeader7);
                // An absent list stays null, and an absent int stays 0.
                return new ParcelableStatusListHolder(i2, arrayList2);
            case 28:
                int readObjectHeader8 = ParcelFieldReader.readObjectHeader(parcel);
                int i4 = 0;
                int i5 = 0;
                int i6 = 0;
                int i7 = 0;
                long j2 = 0;
                long j3 = 0;
                String str14 = null;
                String str15 = null;
                // Field 9 defaults to -1 when absent, unlike the other ints in this branch, which
                // default to 0.
                i = -1;
                while (parcel.dataPosition() < readObjectHeader8) {
                    int readInt13 = parcel.readInt();
                    char c6 = (char) readInt13;
                    if (c6 == 1) {
                        i4 = ParcelFieldReader.readIntField(parcel, readInt13);
                    } else if (c6 == 2) {
                        i5 = ParcelFieldReader.readIntField(parcel, readInt13);
                    } else if (c6 == 3) {
                        i7 = ParcelFieldReader.readIntField(parcel, readInt13);
                    } else if (c6 == 4) {
                        ParcelFieldReader.enforceFieldSize(parcel, readInt13, 8);
                        j2 = parcel.readLong();
                    } else if (c6 == 5) {
                        ParcelFieldReader.enforceFieldSize(parcel, readInt13, 8);
                        j3 = parcel.readLong();
                    } else if (c6 == 6) {
                        str14 = ParcelFieldReader.readString(parcel, readInt13);
                    } else if (c6 == 7) {
                        str15 = ParcelFieldReader.readString(parcel, readInt13);
                    } else if (c6 == '\b') {
                        i6 = ParcelFieldReader.readIntField(parcel, readInt13);
                    } else if (c6 != '\t') {
                        ParcelFieldReader.skipUnknownField(parcel, readInt13);
                    } else {
                        i = ParcelFieldReader.readIntField(parcel, readInt13);
                    }
                }
                ParcelFieldReader.validateHeader(parcel, readObjectHeader8);
                // Arguments are in field order, 1 to 9. The locals i7 and i6 hold fields 3 and 8,
                // so their numbering does not follow that order.
                return new ParcelableDataHolder(i4, i5, i7, j2, j3, str14, str15, i6, i);
            default:
                // Covers every type value not handled above, not only 29.
                int readObjectHeader9 = ParcelFieldReader.readObjectHeader(parcel);
                Account account = null;
                GoogleSignInAccount googleSignInAccount = null;
                int i8 = 0;
                while (parcel.dataPosition() < readObjectHeader9) {
                    int readInt14 = parcel.readInt();
                    char c7 = (char) readInt14;
                    if (c7 == 1) {
                        i2 = ParcelFieldReader.readIntField(parcel, readInt14);
                    } else if (c7 == 2) {
                        account = (Account) ParcelFieldReader.readParcelableField(parcel, readInt14, Account.CREATOR);
                    } else if (c7 == 3) {
                        i8 = ParcelFieldReader.readIntField(parcel, readInt14);
                    } else if (c7 != 4) {
                        ParcelFieldReader.skipUnknownField(parcel, readInt14);
                    } else {
                        googleSignInAccount = (GoogleSignInAccount) ParcelFieldReader.readParcelableField(parcel, readInt14, GoogleSignInAccount.CREATOR);
                    }
                }
                ParcelFieldReader.validateHeader(parcel, readObjectHeader9);
                // Fields 1 and 3 are ints that default to 0. Field 2 is an Account and field 4 a
                // GoogleSignInAccount, and both stay null when absent.
                return new ParcelableAccountHolder(i2, account, i8, googleSignInAccount);
        }
    }

    /**
     * Mirrors the mapping in createFromParcel index for index, and the default case again gives
     * ParcelableAccountHolder. A negative i makes the array creation throw
     * NegativeArraySizeException.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new ParcelableIntentHolder[i];
            case 1:
                return new ParcelableIntentSenderHolder[i];
            case 2:
                return new LazyItemKey[i];
            case 3:
                return new ParcelableFloatHolder[i];
            case 4:
                return new ParcelableNumber[i];
            case 5:
                return new ParcelableLongHolder[i];
            case 6:
                return new ParcelableFlagHolder[i];
            case 7:
                return new ParcelableInputHolder[i];
            case 8:
                return new ParcelableTextHolder[i];
            case 9:
                return new ParcelableSimpleHolder[i];
            case 10:
                return new ParcelableVersionHolder[i];
            case 11:
                return new ParcelableSavedState[i];
            case 12:
                return new ParcelableStringHolder[i];
            case 13:
                return new ParcelableRecordHolder[i];
            case 14:
                return new ParcelableFlag[i];
            case 15:
                return new ParcelableFlagsHolder[i];
            case 16:
                return new ParcelableArrayHolder[i];
            case 17:
                return new ParcelableArrayPairHolder[i];
            case 18:
                return new ParcelImpl[i];
            case 19:
                return new ParcelableMapHolder[i];
            case 20:
                return new ParcelableStringPairHolder[i];
            case 21:
                return new StatusInfo[i];
            case 22:
                return new GoogleSignInAccount[i];
            case 23:
                return new IntentParcelable[i];
            case 24:
                return new ParcelableBinderWrapper[i];
            case 25:
                return new Scope[i];
            case 26:
                return new Status[i];
            case 27:
                return new ParcelableStatusListHolder[i];
            case 28:
                return new ParcelableDataHolder[i];
            default:
                return new ParcelableAccountHolder[i];
        }
    }
}

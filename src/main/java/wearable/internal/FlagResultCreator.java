/*
 * Decodes a FlagResult from a safe-parcel: field id 2 is an int code, id 3 a boolean flag, and
 * anything else is skipped. The loop is bounded by the end position taken from the object header.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class FlagResultCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int end = ParcelReader.validateObjectHeader(parcel);
        // These defaults stand when a field is missing, so an empty object decodes as code 0 with
        // the flag false.
        int code = 0;
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    code = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    flag = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        // The reader must land exactly on the end position before the result is built.
        ParcelReader.ensureAtEnd(parcel, end);
        return new FlagResult(code, flag);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new FlagResult[size];
    }
}

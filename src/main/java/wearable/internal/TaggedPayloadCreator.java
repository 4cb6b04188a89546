/*
 * Decodes a TaggedPayload from a safe-parcel: id 2 and id 3 are single bytes and id 4 is a string,
 * with other ids skipped. Missing fields decode as 0 or null.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class TaggedPayloadCreator
  implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int end = ParcelReader.validateObjectHeader(parcel);
        // The locals are declared in a different order from the field ids; the mapping is set by
        // the case labels below, not by this order.
        byte firstByte = 0;
        String text = null;
        byte secondByte = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    firstByte = ParcelReader.readByte(parcel, header);
                    break;
                case 3:
                    secondByte = ParcelReader.readByte(parcel, header);
                    break;
                case 4:
                    text = ParcelReader.createString(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }

        }
        ParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes the byte from id 2, then the byte from id 3, then the string from
        // id 4, so a parcel with id 2 = 1, id 3 = 5 and no id 4 gives (1, 5, null).
        return new TaggedPayload(firstByte, secondByte, text);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new TaggedPayload[size];
    }

}

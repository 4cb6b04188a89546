/*
 * Reads a ChannelFdResult from a safe-parcel by walking field headers up to the object's end
 * position. Field id 2 supplies an int code, id 3 a ParcelFileDescriptor built through its
 * platform creator, and unknown ids are skipped. A missing field leaves its default, so the result
 * can have code 0 or a null descriptor.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class FdEventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) { int end = ParcelReader.validateObjectHeader(parcel);
        int code = 0;
        ParcelFileDescriptor descriptor = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    code = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    // The descriptor is rebuilt with ParcelFileDescriptor.CREATOR, the platform's
                    // creator for file descriptors in a Parcel.
                    descriptor = ParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }

        }
        // Checks that reading ended exactly at the recorded end position before the object is
        // built.
        ParcelReader.ensureAtEnd(parcel, end);
        return new ChannelFdResult(code, descriptor); }

    @Override
    public final Object[] newArray(int size) {
        return new ChannelFdResult[size];
    }
}

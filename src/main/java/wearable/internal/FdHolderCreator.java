/*
 * Rebuilds an FdHolder from a safe-parcel by reading field headers up to the end position found in
 * the object header. Field id 2 holds the version and id 3 the file descriptor; other ids are
 * skipped. Fields that are absent keep 0 or null.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class FdHolderCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int end = ParcelReader.validateObjectHeader(parcel);
        int version = 0;
        ParcelFileDescriptor descriptor = null;
        while (parcel.dataPosition() < end) {
        int header = ParcelReader.readHeader(parcel);
        switch (ParcelReader.getFieldId(header)) {
        // Default is listed first, but Java matches cases by label, so ids 2 and 3 still reach
        // their own branches; case 3 is last and needs no break.
        default:
        ParcelReader.skipUnknownField(parcel, header);
        break;
        case 2:
        version = ParcelReader.readInt(parcel, header);
        break;
        case 3:
        descriptor = ParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
        }
        }
        // Checks that the walk ended exactly at the end position before the FdHolder is built.
        ParcelReader.ensureAtEnd(parcel, end);
        return new FdHolder(version, descriptor);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new FdHolder[size];
    }
}

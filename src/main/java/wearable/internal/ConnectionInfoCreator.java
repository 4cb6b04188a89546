/*
 * Rebuilds a ConnectionInfo from a safe-parcel. It reads the object header to learn where the
 * object ends, then walks field headers until that point: id 2 gives the version, id 3 the
 * DataItemHolder, and any other id is skipped. A field that is not present keeps its default, so a
 * parcel with only id 2 yields a null payload.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class ConnectionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int version = 0;
        DataItemHolder dataItemHolder = null;
        // Each branch must consume its whole field so the data position moves forward and the loop
        // ends at the end position.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    dataItemHolder = ParcelReader.createParcelable(parcel, header, DataItemHolder.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }

        }
        // Confirms the reader stopped exactly at the end position recorded from the header.
        ParcelReader.ensureAtEnd(parcel, end);
        return new ConnectionInfo(version, dataItemHolder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionInfo[size];
    }
}

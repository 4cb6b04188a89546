/*
 * An immutable parcelable holding a version number and a DataItemHolder, written in the
 * safe-parcel layout under field ids 2 and 3. ConnectionInfoCreator reads those same ids back to
 * rebuild it.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelWriter;
import safeparcel.SafeParcelBase;

public final class ConnectionInfo extends SafeParcelBase
{
    public static final Parcelable.Creator<ConnectionInfo> CREATOR = new ConnectionInfoCreator();
    public final int version;
    public final DataItemHolder payload;

    public ConnectionInfo(int version, DataItemHolder payload)
    {
        this.version = version;
        this.payload = payload;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here is handed to finishObjectHeader, so every field write has to
        // sit between these two calls.
        int pos = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 2, this.version);
        // Field id 3 must match the id ConnectionInfoCreator checks for the payload.
        ParcelWriter.writeParcelable(parcel, 3, this.payload, flags, false);
        ParcelWriter.finishObjectHeader(parcel, pos);
    }
}

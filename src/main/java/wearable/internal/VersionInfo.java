/*
 * An immutable parcelable holding only a version number, written under safe-parcel field id 2 and
 * read back by VersionInfoCreator.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelWriter;
import safeparcel.SafeParcelBase;

public final class VersionInfo extends SafeParcelBase {
    public static final Parcelable.Creator<VersionInfo> CREATOR = new VersionInfoCreator();
    public final int version;

    public VersionInfo(int version) {
        this.version = version;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int pos = ParcelWriter.beginObjectHeader(parcel);
        // Id 2 is the only field written, and VersionInfoCreator reads the version from that id.
        ParcelWriter.writeInt(parcel, 2, this.version);
        ParcelWriter.finishObjectHeader(parcel, pos);
    }
}

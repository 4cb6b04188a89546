/*
 * An immutable parcelable carrying a version number and an optional ParcelFileDescriptor, written
 * under safe-parcel field ids 2 and 3. FdHolderCreator decodes the same ids to rebuild it.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import safeparcel.ParcelWriter;
import safeparcel.SafeParcelBase;

import javax.annotation.Nullable;

public final class FdHolder extends SafeParcelBase {
    public static final Parcelable.Creator<FdHolder> CREATOR = new FdHolderCreator();
    public final int version;
    /**
     * May be null; the field is still written under id 3, and reading it back gives null again.
     */
    @Nullable
    public final ParcelFileDescriptor descriptor;

    public FdHolder(int version, ParcelFileDescriptor descriptor) {
        this.version = version;
        this.descriptor = descriptor;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field writes must stay between beginObjectHeader and finishObjectHeader, which takes the
        // position returned here.
        int pos = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 2, this.version);
        ParcelWriter.writeParcelable(parcel, 3, this.descriptor, flags, false);
        ParcelWriter.finishObjectHeader(parcel, pos);
    }
}

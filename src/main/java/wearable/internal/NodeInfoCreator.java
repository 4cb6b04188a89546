/*
 * Builds a NodeInfo from a safe-parcel holding a nested ChannelImpl (field id 2) and three ints
 * (ids 3, 4, 5). It walks field headers up to the end position given by the object header and
 * skips unknown ids. The constructor receives the values in field-id order.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class NodeInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Each int stays 0 and the channel stays null when its field is missing from the parcel.
        int fieldThree = 0;
        int fieldFour = 0;
        int fieldFive = 0;
        ChannelImpl channel = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    // The nested channel is decoded by ChannelImpl's own creator, which reads its
                    // own object from the current position.
                    channel = ParcelReader.createParcelable(parcel, header, ChannelImpl.CREATOR);
                    break;
                case 3:
                    fieldThree = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    fieldFour = ParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    fieldFive = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }

        }
        ParcelReader.ensureAtEnd(parcel, end);
        // The argument order here must stay in step with the ids above: channel from 2, then the
        // ints from 3, 4 and 5.
        return new NodeInfo(channel, fieldThree, fieldFour, fieldFive);
    }

    @Override
    public final Object[] newArray(int size) {
        return new NodeInfo[size];
    }
}

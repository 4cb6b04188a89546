/*
 * Rebuilds a VersionInfo by reading an int from field id 2 and skipping any other field up to the
 * object's end position. When id 2 is missing, the version is 0.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class VersionInfoCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    int end = ParcelReader.validateObjectHeader(parcel);
    int version = 0;
    // Any unknown field is skipped, so extra fields written by the sender do not stop decoding.
    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readHeader(parcel);
      switch (ParcelReader.getFieldId(header)) {
          case 2:
              version = ParcelReader.readInt(parcel, header);
              break;
          default:
              ParcelReader.skipUnknownField(parcel, header);
      }

    }
    // The reader must finish exactly at the end position taken from the header.
    ParcelReader.ensureAtEnd(parcel, end);
    return new VersionInfo(version);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return new VersionInfo[size];
  }
}

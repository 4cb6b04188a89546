/*
 * Turns a public Channel into the ChannelImpl type used inside this package.
 */
package wearable.internal;

import com.google.android.gms.common.internal.Preconditions;

import wearableapi.ChannelBase;
import wearableapi.Channel;

public final class ChannelUtils
  extends ChannelBase
{
  static ChannelImpl toInternalChannel(Channel channel)
  {
    // A null channel fails here with this message; the next line's cast then requires the value to
    // be a ChannelImpl.
    Preconditions.checkNotNull(channel, "channel must not be null");
    return (ChannelImpl)channel;
  }
}

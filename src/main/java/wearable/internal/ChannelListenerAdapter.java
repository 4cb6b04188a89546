/*
 * Adapts a ChannelHandle so it can be registered where a ChannelListener is expected. Each
 * callback turns the incoming Channel into a ChannelImpl through ChannelUtils.toInternalChannel
 * and passes it, with the other arguments unchanged, to the wrapped handle. Equality and hash code
 * come from the handle, so two adapters around equal handles count as the same listener.
 */
package wearable.internal;

import wearableapi.ChannelBase.ChannelHandle;
import wearableapi.Channel;
import wearableapi.ChannelEvents.ChannelListener;

public final class ChannelListenerAdapter implements ChannelListener {
    /**
     * The only state, fixed at construction; every callback and the equality methods read it.
     */
    private final ChannelHandle delegate;

    public ChannelListenerAdapter(ChannelHandle handle) {
        this.delegate = handle;
    }

    @Override
    public final void onChannelOpened(Channel channel)
    {
        // toInternalChannel rejects a null channel before the handle is reached, so a null never
        // gets to the delegate.
        this.delegate.onChannelOpened(ChannelUtils.toInternalChannel(channel));
    }

    @Override
    public final void onInputClosed(Channel channel, int closeReason, int errorCode)
    {
        this.delegate.onInputClosed(ChannelUtils.toInternalChannel(channel), closeReason, errorCode);
    }

    @Override
    public final void onOutputClosed(Channel channel, int closeReason, int errorCode)
    {
        this.delegate.onOutputClosed(ChannelUtils.toInternalChannel(channel), closeReason, errorCode);
    }

    @Override
    public final void onChunkTransferred(Channel channel, int closeReason, int errorCode)
    {
        this.delegate.onChunkTransferred(ChannelUtils.toInternalChannel(channel), closeReason, errorCode);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Uses exact class comparison rather than instanceof, so only another
        // ChannelListenerAdapter can be equal.
        if ((obj == null) || (ChannelListenerAdapter.class != obj.getClass()))
            return false;
        ChannelListenerAdapter other = (ChannelListenerAdapter)obj;
        return this.delegate.equals(other.delegate);
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
}

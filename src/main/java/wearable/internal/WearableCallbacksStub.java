/*
 * The receiving end of the IWearableCallbacks binder interface. Each incoming transaction code
 * selects one WearableCallbacks method, and the parcel is decoded with the matching type's CREATOR
 * and passed to that method. After a known code is handled, the reply is marked as having no
 * exception and the method returns true. An unknown code returns false and writes nothing to the
 * reply.
 */
package wearable.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

import ipc.ParcelUtil;
import ipc.RpcStub;

/**
 * Left abstract, so a subclass must implement every WearableCallbacks method that the dispatch
 * below calls.
 */
public abstract class WearableCallbacksStub extends RpcStub
        implements WearableCallbacks
{
    public WearableCallbacksStub()
    {
        // This descriptor names the interface this stub serves and must match what the calling
        // side uses.
        super("com.google.android.gms.wearable.internal.IWearableCallbacks");
    }

    /**
     * Takes the transaction code, the incoming data parcel and the reply parcel; flags are not
     * read. It calls exactly one callback for each known code.
     */
    @Override
    protected final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags)
            throws RemoteException
    {
        // The codes have gaps: 21, 24, 25 and 31 to 33 have no case and reach the default branch,
        // the same as any other unknown code.
        switch (code) {
            case 2:
                onNodeEvent(ParcelUtil.createParcelable(parcel, NodeEvent.CREATOR));
                break;
            case 3:
                onConnectionInfo(ParcelUtil.createParcelable(parcel, ConnectionInfo.CREATOR));
                break;
            case 4:
                onPeerEvent(ParcelUtil.createParcelable(parcel, PeerEvent.CREATOR));
                break;
            case 5:
                onDataHolder(ParcelUtil.createParcelable(parcel, DataHolder.CREATOR));
                break;
            case 6:
                onChannelEvent(ParcelUtil.createParcelable(parcel, ChannelEvent.CREATOR));
                break;
            case 7:
                onDataEvent(ParcelUtil.createParcelable(parcel, DataEvent.CREATOR));
                break;
            case 8:
                onMessageEvent(ParcelUtil.createParcelable(parcel, MessageEvent.CREATOR));
                break;
            case 9:
                onCapabilityEvent(ParcelUtil.createParcelable(parcel, CapabilityEvent.CREATOR));
                break;
            case 10:
                onNodeChanged(ParcelUtil.createParcelable(parcel, NodeChangeEvent.CREATOR));
                break;
            case 11:
                // Status is decoded with the common API's own creator, so this code carries a
                // plain status rather than a wearable event.
                onStatusResult(ParcelUtil.createParcelable(parcel, Status.CREATOR));
                break;
            case 12:
                onDataItemEvent(ParcelUtil.createParcelable(parcel, DataItemEvent.CREATOR));
                break;
            case 13:
                onAssetEvent(ParcelUtil.createParcelable(parcel, AssetEvent.CREATOR));
                break;
            case 14:
                onConnectionEvent(ParcelUtil.createParcelable(parcel, ConnectionEvent.CREATOR));
                break;
            case 15:
                // Codes 15 and 16 both decode a ChannelOpenEvent but go to different callbacks, so
                // the code alone decides which one runs.
                onChannelOpenedAsync(ParcelUtil.createParcelable(parcel, ChannelOpenEvent.CREATOR));
                break;
            case 16:
                onChannelOpened(ParcelUtil.createParcelable(parcel, ChannelOpenEvent.CREATOR));
                break;
            case 17:
                onFdEvent(ParcelUtil.createParcelable(parcel, ChannelFdResult.CREATOR));
                break;
            case 18:
                onFdHolderEvent(ParcelUtil.createParcelable(parcel, FdHolder.CREATOR));
                break;
            case 19:
                onClientEvent(ParcelUtil.createParcelable(parcel, ClientEvent.CREATOR));
                break;
            case 20:
                onSyncEvent(ParcelUtil.createParcelable(parcel, SyncEvent.CREATOR));
                break;
            case 22:
                onResultEvent(ParcelUtil.createParcelable(parcel, ResultEvent.CREATOR));
                break;
            case 23:
                onStatusEvent(ParcelUtil.createParcelable(parcel, StatusEvent.CREATOR));
                break;
            case 26:
                onProbeEvent(ParcelUtil.createParcelable(parcel, ProbeEvent.CREATOR));
                break;
            case 27:
                // Code 27 returns a VersionInfo, decoded by VersionInfoCreator through the CREATOR
                // field.
                onVersionResult(ParcelUtil.createParcelable(parcel, VersionInfo.CREATOR));
                break;
            case 28:
                onFlagResult(ParcelUtil.createParcelable(parcel, FlagResult.CREATOR));
                break;
            case 29:
                onSessionEvent(ParcelUtil.createParcelable(parcel, SessionEvent.CREATOR));
                break;
            case 30:
                onServiceEvent(ParcelUtil.createParcelable(parcel, ServiceEvent.CREATOR));
                break;
            case 34:
                onLogEvent(ParcelUtil.createParcelable(parcel, LogEvent.CREATOR));
                break;
            case 35:
                onPingEvent(ParcelUtil.createParcelable(parcel, PingEvent.CREATOR));
                break;
            case 36:
                onUpdateEvent(ParcelUtil.createParcelable(parcel, UpdateEvent.CREATOR));
                break;
            case 37:
                onResponseEvent(ParcelUtil.createParcelable(parcel, ResponseEvent.CREATOR));
                break;
            default:
                // An unknown code skips writeNoException, so the reply stays untouched.
                return false;
        }
        // Reached only after a callback returns normally; if the callback throws, this line is not
        // reached and the exception leaves this method.
        reply.writeNoException();
        return true;
    }
}

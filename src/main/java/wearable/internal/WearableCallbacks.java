/*
 * The binder interface for callbacks delivered from a remote wearable service: one method per kind
 * of event or result, each taking a decoded parcelable. WearableCallbacksStub turns incoming
 * transaction codes into calls on these methods, and a subclass supplies the handling.
 */
package wearable.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

/**
 * Each method declares RemoteException, so implementations can report binder failures back through
 * the call.
 */
public interface WearableCallbacks extends IInterface {
    void onAssetEvent(AssetEvent event) throws RemoteException;

    void onCapabilityEvent(CapabilityEvent event) throws RemoteException;

    void onChannelEvent(ChannelEvent event) throws RemoteException;

    /**
     * This method and onChannelOpened take the same event type; the stub sends transaction code 15
     * here and code 16 to onChannelOpened.
     */
    void onChannelOpenedAsync(ChannelOpenEvent event) throws RemoteException;

    void onChannelOpened(ChannelOpenEvent event) throws RemoteException;

    void onClientEvent(ClientEvent event) throws RemoteException;

    void onConnectionEvent(ConnectionEvent event) throws RemoteException;

    void onConnectionInfo(ConnectionInfo info) throws RemoteException;

    void onDataEvent(DataEvent event) throws RemoteException;

    void onDataHolder(DataHolder dataHolder) throws RemoteException;

    void onDataItemEvent(DataItemEvent event) throws RemoteException;

    /**
     * The stub decodes this argument with ChannelFdResult.CREATOR under transaction code 17.
     */
    void onFdEvent(ChannelFdResult result) throws RemoteException;

    void onFdHolderEvent(FdHolder holder) throws RemoteException;

    void onFlagResult(FlagResult result) throws RemoteException;

    void onLogEvent(LogEvent event) throws RemoteException;

    void onMessageEvent(MessageEvent event) throws RemoteException;

    void onNodeChanged(NodeChangeEvent event) throws RemoteException;

    void onNodeEvent(NodeEvent event) throws RemoteException;

    void onPeerEvent(PeerEvent event) throws RemoteException;

    void onPingEvent(PingEvent event) throws RemoteException;

    void onProbeEvent(ProbeEvent event) throws RemoteException;

    void onResponseEvent(ResponseEvent event) throws RemoteException;

    void onResultEvent(ResultEvent event) throws RemoteException;

    void onServiceEvent(ServiceEvent event) throws RemoteException;

    void onSessionEvent(SessionEvent event) throws RemoteException;

    void onStatusEvent(StatusEvent event) throws RemoteException;

    /**
     * Takes the shared Status type from the common API, not a wearable-specific event class.
     */
    void onStatusResult(Status status) throws RemoteException;

    void onSyncEvent(SyncEvent event) throws RemoteException;

    void onUpdateEvent(UpdateEvent event) throws RemoteException;

    void onVersionResult(VersionInfo info) throws RemoteException;
}

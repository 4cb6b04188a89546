/*
 * A client-side binder proxy that sends a boolean flag and a byte payload to a remote
 * IRpcResponseCallback as transaction code 1.
 */
package wearable.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.ParcelUtil;
import ipc.RpcProxy;

public final class RpcResponseCallbackProxy
  extends RpcProxy
{
  RpcResponseCallbackProxy(IBinder binder)
  {
    // The interface descriptor passed here must match the one the receiving side checks.
    super(binder, "com.google.android.gms.wearable.internal.IRpcResponseCallback");
  }

  public final void sendRpcResponse(boolean flag, byte[] payload)
      throws RemoteException
  {
    // The data parcel comes from obtainData, and the writes that follow must match the order the
    // receiver reads them in: the flag, then the bytes.
    Parcel parcel = obtainData();
    ParcelUtil.writeBoolean(parcel, flag);
    parcel.writeByteArray(payload);
    sendTransaction(1, parcel);
  }
}

/*
 * A client-side binder proxy for the IWearableListener interface; it declares only a constructor
 * that binds to the given IBinder under that interface's descriptor.
 */
package wearable.internal;

import android.os.IBinder;

import ipc.RpcProxy;

public final class WearableListenerProxy extends RpcProxy
  implements WearableListener
{
  WearableListenerProxy(IBinder binder)
  {
    super(binder, "com.google.android.gms.wearable.internal.IWearableListener");
  }
}

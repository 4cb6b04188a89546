/*
 * Callbacks a ProtoCrap connection invokes on errors, connection changes and each received
 * message.
 */
package fr.eltaren.android.FreeTelec.atvremote2;

public abstract class ProtoCrapListener<T> {
    protected abstract void onError(String error);
    protected abstract void onConnectionMade();
    protected abstract void onConnectionLost(ProtoCrap p);
    protected abstract void processIncomingMsg(T value);
}

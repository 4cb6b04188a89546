/*
 * Specializes the connection for RemoteMessage envelopes: incoming data is parsed as
 * length-delimited RemoteMessages, and each send method wraps one inner message in a fresh
 * RemoteMessage and queues it. The inner messages are configuration, ping reply, key press, active
 * state or app link. A failed TLS handshake is reported to the listener as a need to pair rather
 * than as an error. The listener must be a RemoteProtocolListener, which adds that pairing
 * callback.
 */
package fr.eltaren.android.FreeTelec.atvremote2;

import android.os.Build;
import android.util.Log;

import fr.eltaren.android.FreeTelec.protobuf.atvremote.Atvremote$AppLinkLaunchRequest;
import fr.eltaren.android.FreeTelec.protobuf.atvremote.Atvremote$Configure;
import fr.eltaren.android.FreeTelec.protobuf.atvremote.Atvremote$DeviceInfo;
import fr.eltaren.android.FreeTelec.protobuf.atvremote.Atvremote$KeyInject;
import fr.eltaren.android.FreeTelec.protobuf.atvremote.Atvremote$PingRequest;
import fr.eltaren.android.FreeTelec.protobuf.atvremote.Atvremote$PingResponse;
import fr.eltaren.android.FreeTelec.protobuf.atvremote.Atvremote$RemoteMessage;
import fr.eltaren.android.FreeTelec.protobuf.atvremote.Atvremote$SetActive;

import java.io.IOException;
import java.io.InputStream;

import javax.net.ssl.SSLHandshakeException;

public class RemoteProtocol extends ProtoCrap<Atvremote$RemoteMessage> {
    private static final String TAG = "RemoteProtocol";

    /**
     * Accepting only a RemoteProtocolListener is what makes the cast in onHandshakeError hold.
     */
    public RemoteProtocol(String hostname, int port, RemoteProtocolListener listener) {
        super(hostname, port, listener);
    }

    @Override
    protected Atvremote$RemoteMessage getMsgInstance(InputStream is) throws IOException {
        return Atvremote$RemoteMessage.parseDelimitedFrom(is);
    }

    // Probable cause: pairing needed
    @Override
    protected void onHandshakeError(SSLHandshakeException x) {
        // Replaces the base class's onError report; disconnect() is still called so the send
        // thread stops and onConnectionLost fires.
        Log.i(TAG, "handshake error, most likely needs pairing");
        ((RemoteProtocolListener) listener).onNeedPairing();
        disconnect();
    }

    // ALL KINDS OF MESSAGE
    protected Atvremote$RemoteMessage.Builder getMsgBuilder() {
        // A new builder per call, so each envelope carries only the one field its sender sets.
        return Atvremote$RemoteMessage.newBuilder();
    }

    /**
     * Describes this device using model, manufacturer and OS release from android.os.Build, plus
     * fixed package name and version strings.
     */
    public void sendConfigure() {
        final Atvremote$DeviceInfo info = Atvremote$DeviceInfo.newBuilder()
                .setModel(Build.MODEL)
                .setVendor(Build.MANUFACTURER)
                .setUnknown1(1)
                .setUnknown2(Build.VERSION.RELEASE)
                .setPackageName("fr.eltaren.android.FreeTelec")
                .setAppVersion("1.13.0")
                .build();

        final Atvremote$Configure cfg = Atvremote$Configure.newBuilder()
                .setCode1(622)
                .setDeviceInfo(info)
                .build();

        final Atvremote$RemoteMessage rm = getMsgBuilder()
                .setConfigure(cfg)
                .build();

        sendMsg(rm);
    }

    public void sendPingResponse(Atvremote$PingRequest request) {
        // Copies the request's val1 into the reply so it answers that ping.
        final Atvremote$PingResponse res = Atvremote$PingResponse.newBuilder().setVal1(request.getVal1()).build();

        final Atvremote$RemoteMessage rm = getMsgBuilder()
                .setPingResponse(res)
                .build();

        sendMsg(rm);
    }

    public void sendKeyEvent(int keyCode, int direction) {
        // The sent direction is one above the argument: 0 goes out as 1, 1 as 2.
        final Atvremote$KeyInject event = Atvremote$KeyInject.newBuilder()
                .setKeyCode(keyCode)
                .setDirection(direction + 1)
                .build();

        final Atvremote$RemoteMessage rm = getMsgBuilder()
                .setKeyInject(event)
                .build();

        sendMsg(rm);
    }

    public void sendRequestActive(int active) {
        // The value goes into SetActive unchanged.
        final Atvremote$SetActive status = Atvremote$SetActive.newBuilder().setActive(active).build();

        final Atvremote$RemoteMessage rm = getMsgBuilder()
                .setSetActive(status)
                .build();

        sendMsg(rm);
    }

    public void sendAppLink(final String url) {
        // The url is passed unchanged as the app link.
        final Atvremote$AppLinkLaunchRequest request = Atvremote$AppLinkLaunchRequest.newBuilder().setAppLink(url).build();
        final Atvremote$RemoteMessage rm = getMsgBuilder().setAppLinkLaunchRequest(request).build();
        sendMsg(rm);
    }

    /**
     * Listener type this protocol requires; onNeedPairing is called when the TLS handshake fails.
     */
    public static abstract class RemoteProtocolListener extends ProtoCrapListener<Atvremote$RemoteMessage> {
        protected abstract void onNeedPairing();
    }

    @Override
    public String toString() {
        return "RemoteClient[" + hostname + ":" + port + "]";
    }
}

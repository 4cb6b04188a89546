// Stand-in Freebox part (the box's HID receiver, a device that can't be had here): receives the
// text datagrams of the stand-in native library telec_fbx (stubs/native) on 127.0.0.1, answers
// "connect" with "connected", records every datagram as "hid <datagram>" and announces
// "_hid._udp.local." over mDNS.
package fakebox;

import java.io.Closeable;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class FakeHid implements Closeable {
    private final FakeFreebox box;
    private final DatagramSocket socket;

    /** Listens on the given port (0 picks a free one) and announces the service under name (null: unannounced). */
    public FakeHid(FakeFreebox box, String name, int port) throws IOException {
        this.box = box;
        socket = new DatagramSocket(new InetSocketAddress(InetAddress.getByName(FakeFreebox.HOST), port));
        Thread thread = new Thread(this::receive, "fake-hid");
        thread.setDaemon(true);
        thread.start();
        box.add(this);
        if (name != null)
            box.announce("_hid._udp.local.", name, getPort());
    }

    public int getPort() {
        return socket.getLocalPort();
    }

    private void receive() {
        byte[] buf = new byte[512];
        while (!socket.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buf, buf.length);
            try {
                socket.receive(packet);
                String text = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                if (text.startsWith("connect ")) {
                    byte[] answer = "connected".getBytes(StandardCharsets.UTF_8);
                    socket.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
                }
                box.record("hid " + text);
            } catch (IOException e) {
                if (!socket.isClosed())
                    System.err.println("[box] hid receive failed: " + e);
            }
        }
    }

    @Override
    public void close() {
        socket.close();
    }
}

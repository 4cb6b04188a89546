// Stand-in Freebox (the box is a device that can't be had here): runs on 127.0.0.1 for the start
// command and the tests. Each part (HTTP remote, HID receiver, Android TV v2 device, static files)
// is a class of this package that the box starts; all of them record what they receive here and
// announce themselves over mDNS through JmDNS.
package fakebox;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

public class FakeFreebox implements Closeable {
    public static final String HOST = "127.0.0.1";

    /** Everything the box received, in order, as short readable lines. */
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private final List<Closeable> parts = new ArrayList<>();
    private JmDNS jmdns;

    public void record(String line) {
        received.add(line);
        System.out.println("[box] " + line);
    }

    /** The lines received so far that start with the given prefix. */
    public List<String> receivedStartingWith(String prefix) {
        List<String> lines = new ArrayList<>();
        synchronized (received) {
            for (String line : received)
                if (line.startsWith(prefix))
                    lines.add(line);
        }
        return lines;
    }

    /** Keeps a part so that close() stops it. */
    public <T extends Closeable> T add(T part) {
        parts.add(part);
        return part;
    }

    /** Announces a service such as "_hid._udp.local." on 127.0.0.1 over mDNS. */
    public synchronized void announce(String type, String name, int port) throws IOException {
        if (jmdns == null)
            jmdns = JmDNS.create(InetAddress.getByName(HOST), "freebox-standin");
        jmdns.registerService(ServiceInfo.create(type, name, port, "stand-in Freebox"));
    }

    @Override
    public void close() throws IOException {
        for (Closeable part : parts)
            part.close();
        if (jmdns != null)
            jmdns.close();
    }
}

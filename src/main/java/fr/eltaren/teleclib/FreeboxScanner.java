/*
 * Finds remote-control services on the local network over mDNS with JmDNS and reports each
 * resolved device, then the whole set, to a listener. startScan runs on the caller's thread: it
 * takes a multicast lock, picks an address, posts startDiscovery to a private handler thread and
 * sets a timeout on mainHandler. JmDNS callbacks request resolution, build a Freebox from the IPv4
 * host and port, and post it to mainHandler. stopScan removes the listeners and has the scan
 * thread close JmDNS; mainHandler then delivers onScanDone and quits the scan thread if no newer
 * scan began.
 */
package fr.eltaren.teleclib;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceInfo;
import javax.jmdns.ServiceListener;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

public class FreeboxScanner {
    private static final String TAG = "FreeboxScanner";


    /**
     * Created on the first startScan and kept for the object's life, so later scans acquire the
     * same lock again.
     */
    private WifiManager.MulticastLock multicastLock = null;
    /**
     * Cache for findBroadcastAddress: once set, it is returned on every later call, so the first
     * address found is reused by all later scans.
     */
    private InetAddress broadcastAddress = null;
    private final Context context;
    private final FreeboxScannerListener listener;
    private final Handler mainHandler;
    /**
     * scanHandler is set to null when a finished scan quits this thread, which tells startScan to
     * build a new thread and handler.
     */
    private HandlerThread handlerThread;
    private Handler scanHandler;
    private final Runnable scanTimeoutTask = new Runnable() {
        @Override
        public void run() {
            Log.i(TAG, "scan timeout");
            stopScan();
        }
    };
    private final ServiceListener serviceListener = new ServiceListener() {
        @Override
        public void serviceAdded(ServiceEvent event) {
            // The event only names the service; host and port arrive later in serviceResolved.
            debugLog(event.getType() + " serviceAdded: " + event);
            // Ask for the service details so that it gets resolved
            jmdns.requestServiceInfo(event.getType(), event.getName(), false, 2);
        }

        @Override
        public void serviceResolved(ServiceEvent event) {
            debugLog(event.getType() + " serviceResolved: " + event);
            ServiceInfo sInfo = event.getInfo();
            String hostname = null;

            debugLog("sInfo: " + sInfo);
            int port = sInfo.getPort();
            debugLog("> port: " + port);

            // Each IPv4 address overwrites hostname, so the last one listed is kept. IPv6
            // addresses are only logged, so a service that has only IPv6 addresses is dropped
            // below.
            for (Inet4Address addr : sInfo.getInet4Addresses()) {
                hostname = addr.getHostName();
                debugLog("> ipv4 hostname: " + addr.getHostName());
            }
            for (Inet6Address addr : sInfo.getInet6Addresses()) {
                debugLog("> ipv6 hostname: " + addr.getHostName());
            }

            if (hostname == null) {
                Log.e(TAG, "failed to find hostname for " + event);
                return;
            }

            // Only two service types are subscribed in startDiscovery, so any type other than the
            // Android TV one is taken as HID.
            final String freeboxType = "_androidtvremote2._tcp.local.".equals(event.getType()) ? Freebox.FREEBOX_TYPE_ATV : Freebox.FREEBOX_TYPE_HID;
            final Freebox freebox = new Freebox(freeboxType, event.getName(), hostname, port);
            // Listener callbacks always run on mainHandler's thread, never on the discovery
            // thread; so does the add, so the set is only touched on that thread.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The set ignores an entry equal by type, hostname and port, yet
                    // onFreeboxDetected still runs for it. The set used is whichever mFreeboxes is
                    // current when this runs.
                    mFreeboxes.add(freebox);
                    if (listener != null) {
                        listener.onFreeboxDetected(freebox);
                    }
                }
            });
        }

        @Override
        public void serviceRemoved(ServiceEvent event) {
            // Removals are only logged, so a device that leaves stays in the scan's set.
            debugLog(event.getType() + " serviceRemoved: " + event);
        }
    };

    private JmDNS jmdns;
    /**
     * Replaced, not cleared, by each startScan, so the set that stopScan hands to onScanDone is
     * not emptied by a following scan.
     */
    private HashSet<Freebox> mFreeboxes = new HashSet<>();
    /**
     * True from a successful startScan until stopScan; it guards against both a second start and a
     * second stop.
     */
    private boolean mScanning = false;

    public FreeboxScanner(Context context, FreeboxScannerListener listener) {
        this.context = context;
        this.listener = listener;
        // The no-argument Handler binds to the constructing thread's Looper, so the scanner must
        // be built on a thread that has one; listener callbacks and the timeout run there.
        mainHandler = new Handler();
        this.handlerThread = new HandlerThread("FreeboxScanner-handler");
        handlerThread.start();
        this.scanHandler = new Handler(handlerThread.getLooper());
    }

    /**
     * Tries, in order: the cached address, the freetelec.mdns.address system property, the
     * broadcast address of the first non-loopback interface that has one, then one computed from
     * Wi-Fi DHCP data. Returns null only when all of these fail.
     */
    private InetAddress findBroadcastAddress() {
        // Try to find nice interface
        if (broadcastAddress != null) {
            return broadcastAddress;
        }

        writeLog("looking for broadcast addr");
        // A setting may name the address to scan on (tests and runs point it at this machine).
        String configured = System.getProperty("freetelec.mdns.address");
        if (configured != null) {
            try {
                return broadcastAddress = InetAddress.getByName(configured);
            } catch (IOException e) {
                // A name that does not resolve is logged, and the interface search below is tried
                // instead.
                Log.e(TAG, "bad freetelec.mdns.address " + configured + ": " + e);
            }
        }
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface iface = interfaces.nextElement();
                if (iface.isLoopback()) {
                    continue; // Don't want to broadcast to the loopback interface
                }
                writeLog("interface " + iface);
                for (InterfaceAddress interfaceAddress : iface.getInterfaceAddresses()) {
                    InetAddress broadcast = interfaceAddress.getBroadcast();
                    // getBroadcast is null for IPv6 addresses and for links without broadcast, so
                    // those are passed over.
                    if (broadcast != null) {
                        // Only the first one is used
                        broadcastAddress = broadcast;
                        writeLog("using broadcast addr " + broadcastAddress);
                        return broadcast;
                    }
                }
            }
        } catch (SocketException e) {
            Log.e(TAG, "SocketException " + e);
        }

        // No interface found, just use dhcp one
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo myDhcpInfo = wifiManager.getDhcpInfo();

        String errMsg;
        if (myDhcpInfo != null) {
            writeLog("myDhcpInfo: " + myDhcpInfo);
            int broadcast = (myDhcpInfo.ipAddress & myDhcpInfo.netmask) | ~myDhcpInfo.netmask;
            byte[] quads = new byte[4];
            for (int k = 0; k < 4; k++) {
                quads[k] = (byte) ((broadcast >> k * 8) & 0xFF);
            }

            try {
                return broadcastAddress = InetAddress.getByAddress(quads);
            } catch (Exception e) {
                errMsg = "failed to compute broadcast addr " + e;
            }
        } else {
            errMsg = "Could not get broadcast address";
        }

        Log.e(TAG, errMsg);

        return null;
    }

    private static boolean debugEnabled = false;

    private static void debugLog(String s) {
        writeLog(s);
    }

    private static void writeLog(String s) {
        // Verbose logging is disabled
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    /**
     * Returns false without scanning if a scan is already running or if no lock or address can be
     * had. True means discovery is queued and the timeout is set.
     */
    public boolean startScan(int timeoutSeconds) {
        if (mScanning) {
            Log.w(TAG, "already scanning");
            return false;
        }

        mFreeboxes = new HashSet<>();
        if (multicastLock == null) {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wm == null) {
                Log.e(TAG, "failed to get wifi service");
                return false;
            }
            // Create multicast lock
            writeLog("create multicast lock");
            multicastLock = wm.createMulticastLock(TAG);
            if (multicastLock == null) {
                Log.e(TAG, "createMulticastLock failed");
                return false;
            }
            // With reference counting off, a single release (in stopScan, or when startScan
            // fails) undoes any number of acquire calls from repeated scans.
            multicastLock.setReferenceCounted(false);
        }
        multicastLock.acquire();
        writeLog("enable multicast packets: " + multicastLock);
        if (!multicastLock.isHeld()) {
            Log.e(TAG, "failed to acquire multicast lock");
            return false;
        }

        InetAddress broadcast = findBroadcastAddress();
        // mScanning is still false here, so stopScan would return early; the lock is therefore
        // released directly.
        if (broadcast == null) {
            multicastLock.release();
            return false;
        }

        // Set before the post so that a stopScan arriving before startDiscovery runs still does
        // its work.
        mScanning = true;
        // start scanning, on a new scan thread if the last scan's one was quit
        if (scanHandler == null) {
            handlerThread = new HandlerThread("FreeboxScanner-handler");
            handlerThread.start();
            scanHandler = new Handler(handlerThread.getLooper());
        }
        // JmDNS.create opens sockets and may block, so it runs on the scan thread rather than on
        // the caller's.
        scanHandler.post(() -> startDiscovery(broadcast));

        // The long multiply keeps large timeouts from overflowing int; for example, 10 seconds
        // gives 10000 ms.
        mainHandler.postDelayed(scanTimeoutTask, timeoutSeconds * 1000L);

        return true;
    }

    /**
     * If binding to the chosen address fails, JmDNS picks its own interface. If that fails too,
     * stopScan is called from the scan thread and jmdns stays null.
     */
    private void startDiscovery(InetAddress broadcast) {
        try {
            jmdns = JmDNS.create(broadcast);
        } catch (IOException e) {
            Log.e(TAG, "failed to create JmDNS on " + broadcast + " ==> " + e);
            try {
                jmdns = JmDNS.create();
            } catch (IOException e2) {
                Log.e(TAG, "failed to create JmDNS " + e2);
                stopScan();
                return;
            }
        }

        writeLog("start scan for service: _hid._udp.local.");
        jmdns.addServiceListener("_hid._udp.local.", serviceListener);
        writeLog("start scan for service: _androidtvremote2._tcp.local.");
        jmdns.addServiceListener("_androidtvremote2._tcp.local.", serviceListener);
    }

    /**
     * Returns at once unless a scan is running. It may be called by the caller, by the timeout on
     * mainHandler, or by startDiscovery on the scan thread.
     */
    public void stopScan() {
        if (!mScanning) {
            return;
        }
        Log.i(TAG, "stop scan");
        // Without this, a pending timeout of this scan could stop a scan started after it.
        mainHandler.removeCallbacks(scanTimeoutTask);
        mScanning = false;
        // This scan's set: a scan started before onScanDone runs has a set of its own.
        final Set<Freebox> result = mFreeboxes;

        Log.i(TAG, "remove service listener");
        // Listeners are removed first so that no new events arrive while the close is pending.
        // jmdns is null while startDiscovery is still queued or after both creations failed.
        if (jmdns != null) {
            jmdns.removeServiceListener("_hid._udp.local.", serviceListener);
            jmdns.removeServiceListener("_androidtvremote2._tcp.local.", serviceListener);
        }
        // Posted to the scan thread, so the close runs after a queued startDiscovery. onScanDone
        // is posted only after jmdns is closed and cleared, and gets this scan's set.
        scanHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "close");
                try {
                    if (jmdns != null)
                        jmdns.close();
                } catch (IOException e) {
                    Log.e(TAG, "jmdns close exception " + e);
                }
                jmdns = null;
                Log.i(TAG, "scan stopped: " + listener);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onScanDone(result);
                        }
                        // No scan started since this one stopped: its thread ends, and the next
                        // startScan starts a new one.
                        if (!mScanning && result == mFreeboxes) {
                            handlerThread.quitSafely();
                            scanHandler = null;
                        }
                    }
                });
            }
        });

        if (multicastLock != null) {
            multicastLock.release();
        }
    }

    /**
     * Both callbacks are posted to mainHandler, so they run on the thread that built the scanner.
     */
    public interface FreeboxScannerListener {
        public void onScanDone(Set<Freebox> result);

        public void onFreeboxDetected(Freebox freebox);
    }

    /**
     * A found service. equals and hashCode use type, hostname and port but ignore name, so two
     * names at one host and port count as one device in the set.
     */
    public static class Freebox {
        public static final String FREEBOX_TYPE_ATV = "atv";
        public static final String FREEBOX_TYPE_HID = "hid";

        public String type;
        public String name;
        public String hostname;
        public int port;

        public Freebox(String type, String name, String hostname, int port) {
            this.type = type;
            this.name = name;
            this.hostname = hostname;
            this.port = port;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof Freebox) {
                Freebox other = (Freebox) o;
                return other.type.equals(type) && other.hostname.equals(hostname) && other.port == port;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Uses the same three fields as equals, so equal objects hash alike; overflow only
            // wraps.
            return type.hashCode() + hostname.hashCode() * 2 + port * 4;
        }

        @Override
        public String toString() {
            return "Freebox[" + type + "] " + name + " / " + hostname + " / " + port;
        }
    }
}

/*
 * Checks that FreeboxScanner ends a started scan with one onScanDone call, and that startScan
 * returns true again afterwards. The tests cover a stop made at once, an mDNS port that cannot be
 * shared, and a restart straight after a stop. The listener appends every done set and every
 * detected box to lists that the tests poll. tearDown stops the scan that each test leaves running
 * and waits for its onScanDone.
 */
package fr.eltaren.teleclib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fakebox.FakeFreebox;
import fakebox.FakeHid;
import starter.AppDriver;

/** The scan's end: every scan that starts ends with onScanDone and its own results, and the next scan is accepted. */
@RunWith(RobolectricTestRunner.class)
public class FreeboxScannerTest {
    /**
     * One entry per onScanDone call, in order. Its size is what awaitDone and tearDown wait on.
     */
    private final List<Set<FreeboxScanner.Freebox>> done = new ArrayList<>();
    private final List<FreeboxScanner.Freebox> detected = new ArrayList<>();
    private FreeboxScanner scanner;

    @Before
    public void setUp() {
        // Points mDNS at the FakeFreebox host for every test.
        System.setProperty("freetelec.mdns.address", FakeFreebox.HOST);
        scanner = new FreeboxScanner(RuntimeEnvironment.getApplication(), new FreeboxScanner.FreeboxScannerListener() {
            @Override
            public void onScanDone(Set<FreeboxScanner.Freebox> result) {
                done.add(result);
            }

            @Override
            public void onFreeboxDetected(FreeboxScanner.Freebox freebox) {
                detected.add(freebox);
            }
        });
    }

    @After
    public void tearDown() {
        // each test leaves a scan running: its end frees the mDNS port for the next test
        int scans = done.size();
        scanner.stopScan();
        AppDriver.waitUntil(() -> done.size() > scans, 5000);
    }

    private void awaitDone(int scans) {
        // Passes once the count equals scans within 5 seconds. A count that has already passed
        // scans never matches and fails.
        assertTrue("onScanDone calls: " + done.size(), AppDriver.waitUntil(() -> done.size() == scans, 5000));
    }

    @Test
    public void aStopBeforeDiscoveryIsCreatedEndsTheScan() {
        assertTrue(scanner.startScan(30));
        scanner.stopScan();
        awaitDone(1);
        assertTrue(scanner.startScan(30));
    }

    @Test
    public void aScanWhoseDiscoveryCannotBeCreatedEnds() throws Exception {
        // the mDNS port is taken by a socket that shares it with no one
        try (DatagramSocket taken = new DatagramSocket(null)) {
            taken.setReuseAddress(false);
            taken.bind(new InetSocketAddress(5353));
            assertTrue(scanner.startScan(30));
            awaitDone(1);
        }
        assertTrue(scanner.startScan(30));
    }

    @Test
    public void aScanStartedAtOnceLeavesTheStoppedScansResults() throws Exception {
        FakeFreebox box = new FakeFreebox();
        // Announces one HID device so that the scan detects a box before it is stopped.
        new FakeHid(box, "Freebox HID", 0);
        assertTrue(scanner.startScan(30));
        assertTrue(AppDriver.waitUntil(() -> !detected.isEmpty(), 10000));
        scanner.stopScan();
        box.close();
        // Started right after the stop. The single onScanDone awaited must carry the stopped
        // scan's results: exactly the first box detected, compared by its text.
        assertTrue(scanner.startScan(30));
        awaitDone(1);
        assertEquals(detected.subList(0, 1).toString(), done.get(0).toString());
    }
}

// Part of the start host: Robolectric's Wi-Fi multicast lock has no binder, so its toString (which
// FreeboxScanner logs) fails under Robolectric where a device's works. This shadow keeps
// Robolectric's lock and gives it a toString; robolectric.properties registers it.
package starter;

import android.net.wifi.WifiManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWifiManager;

@Implements(WifiManager.MulticastLock.class)
public class MulticastLockShadow extends ShadowWifiManager.ShadowMulticastLock {
    @Implementation
    @Override
    public String toString() {
        return "MulticastLock held=" + isHeld();
    }
}

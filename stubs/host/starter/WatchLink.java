// Google Play services, which carries wearable messages between the phone and the watch, is absent
// here. This plays its part for the tests: the MessageEvents that they hand the phone's
// WearableListener and the watch's WatchWearableListener.
package starter;

import com.google.android.gms.wearable.MessageEvent;

import java.nio.charset.StandardCharsets;

public class WatchLink {
    /** A message from the watch (node "watch") on the app's path. */
    public static MessageEvent message(String cmd) {
        return new MessageEvent() {
            public int getRequestId() { return 1; }
            public String getPath() { return "/FreeTelec/cmd/"; }
            public byte[] getData() { return cmd.getBytes(StandardCharsets.UTF_8); }
            public String getSourceNodeId() { return "watch"; }
        };
    }
}

// Part of the start host: Robolectric's own TabHost shadow keeps tabs in a list and creates no tab
// indicators or tab content, so FragmentTabHost could not show its fragments. This empty shadow
// and its TabSpec shadow take their place (robolectric.properties registers both), so TabHost runs
// its real code as on a device.
package starter;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(TabHost.class)
public class RealTabHostShadow extends ShadowViewGroup {
    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}

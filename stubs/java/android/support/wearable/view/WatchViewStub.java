// Stand-in for the wearable support library's WatchViewStub (not served here): a FrameLayout that
// inflates the layout named by its rectLayout attribute when it is attached, then calls its
// OnLayoutInflatedListener.
package android.support.wearable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public class WatchViewStub extends FrameLayout {
    public interface OnLayoutInflatedListener {
        void onLayoutInflated(WatchViewStub stub);
    }

    private final int layoutId;
    private OnLayoutInflatedListener listener;
    private boolean inflated;

    public WatchViewStub(Context context, AttributeSet attrs) {
        super(context, attrs);
        int id = 0;
        for (int i = 0; i < attrs.getAttributeCount(); i++)
            if ("rectLayout".equals(attrs.getAttributeName(i)))
                id = attrs.getAttributeResourceValue(i, 0);
        layoutId = id;
    }

    public void setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!inflated && layoutId != 0) {
            inflated = true;
            LayoutInflater.from(getContext()).inflate(layoutId, this, true);
            if (listener != null)
                listener.onLayoutInflated(this);
        }
    }
}

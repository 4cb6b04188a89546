/*
 * Button that, when inflated from a layout, sends its touch events to the shared TelecListFragment
 * instance returned by getInstance.
 */
package fr.eltaren.android.FreeTelec;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class TelecButton
    extends Button
{

    public TelecButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        this.setOnTouchListener(TelecListFragment.getInstance());
    }

}

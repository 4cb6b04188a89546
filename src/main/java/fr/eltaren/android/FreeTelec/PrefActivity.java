/*
 * Shows a label and a seek bar that edit the mouse sensitivity; every move of the bar is saved at
 * once to the default shared preferences.
 */
package fr.eltaren.android.FreeTelec;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Preferences: the mouse sensitivity, kept as the int "mouse_sensibility" (1 to 10, default 5)
 * that HidRemote scales mouse moves by.
 */
public class PrefActivity extends Activity {
    static final String MOUSE_SENSIBILITY = "mouse_sensibility";

    SeekBar sensibility;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        final TextView label = new TextView(this);
        sensibility = new SeekBar(this);
        // Bar positions 0 to 9 map to stored values 1 to 10, so the maximum is one less than the
        // top value.
        sensibility.setMax(9);
        // The stored value is shifted down by one to place the bar; for example, the default 5
        // puts the bar at position 4.
        sensibility.setProgress(preferences.getInt(MOUSE_SENSIBILITY, 5) - 1);
        label.setText("Sensibilité de la souris : " + (sensibility.getProgress() + 1));
        sensibility.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Saved on every change, including changes not made by the user; apply writes in
                // the background.
                preferences.edit().putInt(MOUSE_SENSIBILITY, progress + 1).apply();
                label.setText("Sensibilité de la souris : " + (progress + 1));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        layout.addView(label);
        layout.addView(sensibility);
        setContentView(layout);
    }
}

/*
 * Menu screen whose four buttons are wired in onCreateView: one starts a remote scan through the
 * singleton, one opens PrefActivity, one starts the premium purchase on the activity's static
 * instance, and one opens consent editing. The button fields are looked up again from each newly
 * inflated layout.
 */
package fr.eltaren.android.FreeTelec;

import androidx.fragment.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class MenuFragment extends Fragment {
    Button btnScan;
    Button btnPref;
    Button btnPub;
    Button btnPubCustom;

    private void startScan(View v){
        FreeTelecSingleton.getInstance(getContext()).startScan(true);
    }

    private void openPreferences(View v) {
        startActivity(new Intent(getActivity(), PrefActivity.class));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.menu_frag, container, false);

        btnScan = view.findViewById(R.id.btn_scan);
        btnPref = view.findViewById(R.id.btn_pref);
        btnPub = view.findViewById(R.id.btn_pub);
        btnPubCustom = view.findViewById(R.id.btn_pub_custom);

        btnScan.setOnClickListener(v -> MenuFragment.this.startScan(v));

        btnPref.setOnClickListener(v -> MenuFragment.this.openPreferences(v));

        btnPub.setOnClickListener(MenuFragment::removeAds);

        btnPubCustom.setOnClickListener(this::editConsent);
        return view;

    }
    /**
     * Goes through the static FreeTelecActivity.instance, which must be set when the button is
     * tapped.
     */
    private static void removeAds(View v) {
        FreeTelecActivity.instance.purchasePremium();
    }

    private void editConsent(View v) {
        // Consent editing goes through the singleton, looked up with getActivity() rather than getContext() as the
        // other buttons do.
        FreeTelecSingleton.getInstance(getActivity()).editRgpd();
    }
}

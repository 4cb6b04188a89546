/*
 * Touch pad and text input screen for the selected remote. Touches on the root view go to the
 * remote's onMouseEvent when it supports a mouse; otherwise a dialog is shown once. A text field
 * seeded with five spaces takes soft keyboard input: text changes go to handleText and key events
 * to handleKeyEvent, both only when the remote reports isReady. onResume enables mouse and
 * keyboard for a remote in state 2 and onPause disables them; both hide the soft keyboard and
 * reset keyboardVisible, which toggleKeyboard flips.
 */
package fr.eltaren.android.FreeTelec;

import androidx.fragment.app.Fragment;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

public class MouseFragment extends Fragment implements View.OnTouchListener {
    Button btnKeyboard = null;
    EditText editText = null;
    /**
     * Changed only by toggleKeyboard and reset in onResume and onPause; it records what this
     * fragment last asked for, so closing the keyboard another way leaves it true and the next
     * toggle asks to hide.
     */
    boolean keyboardVisible = false;
    /**
     * Set on the first unsupported touch, so the dialog appears at most once per fragment
     * instance.
     */
    boolean mouseWarned = false;

    private void toggleKeyboard(Activity activity, View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (keyboardVisible){
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            keyboardVisible = false;
        }
        else {
            // Focus goes to the field first so the shown keyboard types into it.
            editText.requestFocus();
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            keyboardVisible = true;
        }
    }

    /**
     * A true result from the remote consumes the key; with no ready remote false lets the field
     * handle it normally.
     */
    private static boolean handleKey(
            FreeTelecSingleton singleton, View v, int keyCode, KeyEvent event){
        if (singleton.selectedTelec != null && singleton.selectedTelec.isReady()) {
            logMouse("ONKEY " + event);
            return singleton.selectedTelec.handleKeyEvent(keyCode, event);
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Activity activity = this.getActivity();
        final View view = inflater.inflate(
                R.layout.mouse, container, false);

        view.setOnTouchListener(this);

        btnKeyboard = view.findViewById(R.id.button_clavier);

        editText = view.findViewById(R.id.edit_txt);

        btnKeyboard.setOnClickListener(v -> MouseFragment.this.toggleKeyboard(activity, v));

        // Five spaces with the cursor at the end give a backspace something to delete, so it still
        // produces a text change that handleText can see.
        editText.setText("     ");
        editText.setSelection(5);
        final FreeTelecSingleton singleton = FreeTelecSingleton.getInstance(this.getContext());

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (singleton.selectedTelec != null && singleton.selectedTelec.isReady()){
                    logMouse("onTextChanged: " + s);

                    // True means the remote has used up the field's content and wants it refilled.
                    boolean empty = singleton.selectedTelec.handleText(s, start, before, count);
                    logMouse("empty=" + empty);
                    if (empty) {
                        logMouse("REFILL");
                        // setText fires onTextChanged again, so handleText is called a second time
                        // with the refill itself (start 0, count 5). setText leaves the cursor at 0,
                        // so it is put back after the spaces, as at the start.
                        editText.setText("     ");
                        editText.setSelection(5);
                    }
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        // Hardware and soft keys reaching the field also go to the remote, under the same
        // readiness check.
        editText.setOnKeyListener((v, keyCode, event) -> MouseFragment.handleKey(singleton, v, keyCode, event));

        return view;
    }

    @Override
    public void onPause(){
        super.onPause();
        final FreeTelecSingleton singleton = FreeTelecSingleton.getInstance(this.getContext());
        // This undoes the mouse and keyboard enabling done in onResume for state 2. The remote is
        // left active.
        if (singleton.selectedTelec != null && singleton.selectedTelec.state == 2){
            singleton.selectedTelec.setMouseEnabled(false);
            singleton.selectedTelec.setKeyboardEnabled(false);
        }
        // Hidden on every pause so the keyboard does not stay open over another screen.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        keyboardVisible = false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        FreeTelecSingleton singleton = FreeTelecSingleton.getInstance(this.getContext());
        if (singleton.selectedTelec == null){
            return false;
        }
        // Without mouse support the touch is not consumed and only the first one warns.
        if (!singleton.selectedTelec.isMouseSupported()) {
            if (!mouseWarned){
                mouseWarned = true;
                // The dialog is built on the static FreeTelecActivity.instance, not this
                // fragment's activity.
                AlertDialog alertDialog = new AlertDialog.Builder(FreeTelecActivity.instance).create();
                alertDialog.setTitle("Souris indisponible");
                alertDialog.setMessage("La souris n'est disponible que sur la Freebox V6 / Freebox Mini");
                alertDialog.show();
            }
            return false;
        }
        return singleton.selectedTelec.onMouseEvent(event);

    }

    @Override
    public void onResume(){
        super.onResume();
        final FreeTelecSingleton singleton = FreeTelecSingleton.getInstance(this.getContext());
        // In state 2 the remote is made active and its mouse and keyboard are enabled while this
        // screen is shown.
        if (singleton.selectedTelec != null && singleton.selectedTelec.state == 2){
            singleton.selectedTelec.setActive(true);
            singleton.selectedTelec.setMouseEnabled(true);
            singleton.selectedTelec.setKeyboardEnabled(true);
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        keyboardVisible = false;

        // The sensor picks the orientation here, while TelecListFragment forces portrait.
        this.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        singleton.trackView("Mouse");

    }

    private static void logMouse(String msg){
    }

}

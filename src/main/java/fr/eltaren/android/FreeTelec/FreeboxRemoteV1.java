/*
 * Drives a Freebox player through a FreeboxClient. start() creates the client with a listener and
 * a Handler, and the other methods turn key presses, mouse motion, text edits and Enter into
 * client calls. Buttons go through the inherited remoteKeyCodes table: a press is sent with action
 * 0 and a release with action 1. The disconnecting flag is shared by stop(), finalize(), the
 * password-cancel path and onDisconnected; while it is false, a disconnect makes start() run
 * again. The key, text and mouse methods use client without a null check, so start() has to run
 * before them.
 */
package fr.eltaren.android.FreeTelec;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.widget.EditText;
import android.widget.Toast;

import client.FreeboxClient;
import device.DeviceInfo;
import fr.eltaren.teleclib.FreeboxScanner;

import java.util.Arrays;
import java.util.Map;

public class FreeboxRemoteV1 extends KeyHandler {
  private FreeboxClient client = null;
  /**
   * URI of the device the current client was created for; start() compares it with deviceInfo's
   * URI to decide whether a connected client can be kept.
   */
  private Uri deviceUri = null;
  private Handler handler = null;
  /**
   * Action sent when Enter is pressed; starts as IME_ACTION_DONE and is replaced on each
   * onShowIme.
   */
  private int editorActionId = EditorInfo.IME_ACTION_DONE;
  private boolean disconnecting = false;
  private final DeviceInfo deviceInfo;
  /**
   * Always null in this class, so hashCode takes its device URI branch.
   */
  private final FreeboxScanner.Freebox freebox;
  Context context = null;

  public FreeboxRemoteV1(Context ctx, String name, DeviceInfo infos) {
    super(name);
    freebox = null;
    // state is compared in equals and multiplied by 0x2000 in hashCode.
    state = 3;
    deviceInfo = infos;
    context = ctx;
  }
  
	@Override
	public void start() {
	  disconnecting = false;
	  // The Handler is created once, on the thread of the first start() call, and is passed to
	  // every later client.
	  if(handler == null)
	    handler = new Handler();
    // The client is kept only when it is connected and still targets the same URI; a new URI or a
    // dropped connection builds a new client.
    if(client != null && client.isConnected() && deviceInfo.getUri().equals(deviceUri)) {
      logKey("already connected");
      return;
    }
    deviceUri = deviceInfo.getUri();
	  // The listener mostly logs; it acts only on configure success (toast), IME display (records
	  // the Enter action), disconnects (reconnect) and pairing requests (password dialog).
	  client = FreeboxClient.create(context, deviceInfo, new FreeboxClient.Listener() {
	    @Override
	    public void onConfigureSuccess(FreeboxClient client) {
	      logKey("onConfigureSuccess");
	      Toast.makeText(context, "Connecté à " + name, Toast.LENGTH_SHORT).show(); 
      }
	    
      @Override
      public void onConnecting(FreeboxClient client) {
        logKey("onConnecting");
      }

      @Override
      public void onConnected(FreeboxClient client) {
        logKey("onConnected");
      }

      @Override
      public void onShowIme(FreeboxClient client, EditorInfo editorInfo, boolean b, ExtractedText text) {
        logKey("onShowIme: " + editorInfo + " bool " + b + " txt: " + text);
        // For example, actionId 0 with imeOptions IME_ACTION_SEARCH | IME_FLAG_NO_EXTRACT_UI keeps
        // only the masked action, IME_ACTION_SEARCH.
        logKey("editor action id: " + editorInfo.actionId);
        logKey("editor action lbl: " + editorInfo.actionLabel);
        logKey("editor extras: " + editorInfo.extras);
        
        // Extract ime options: a custom action id, else the action the editor's options declare
        editorActionId = editorInfo.actionId != 0 ? editorInfo.actionId : editorInfo.imeOptions & EditorInfo.IME_MASK_ACTION;
      }

      @Override
      public void onHideIme(FreeboxClient client) {
        logKey("onHideIme");
      }

      @Override
      public void onAsset(FreeboxClient client, String path, Map<String, String> headers, byte[] data) {
        logKey("onAsset: " + path + " / " + headers);
      }

      @Override
      public void onConfigureFailure(FreeboxClient client, int reason) {
        Log.e("TelecAtv", "onConfigureFailure " + reason);
      }

      @Override
      public void onStartVoice(FreeboxClient client) {
        logKey("onStartVoice");
      }

      @Override
      public void onStopVoice(FreeboxClient client) {
        logKey("onStopVoice");
      }

      @Override
      public void onVoiceSoundLevel(FreeboxClient client, int soundLevel) {
        logKey("onVoiceSoundLevel: " + soundLevel);
      }

      @Override
      public void onDisconnected(FreeboxClient client) {
        logKey("onDisconnected: " + client);
        // Any drop not started locally makes start() run again, which reconnects.
        if(!disconnecting)
          start();
      }

      @Override
      public void onPairingRequired(FreeboxClient client) {
        Log.i("TelecAtv", "onPairingRequired: " + client);
        askPassword();
      }

      @Override
      public void onConnectFailed(FreeboxClient client) {
        Log.w("TelecAtv", "onConnectFailed: " + client);
      }

      @Override
      public void onDeveloperStatus(FreeboxClient client, boolean enabled) {
        logKey("onDeveloperStatus: " + enabled);
      }

      @Override
      public void onBugReportStatus(FreeboxClient client, int status) {
        logKey("onBugReportStatus: " + status);
      }

      @Override
      public void onCompletionInfo(FreeboxClient client, CompletionInfo[] info) {
        logKey("onCompletionInfo: " + Arrays.toString(info));
      }

      @Override
      public void onException(FreeboxClient client, Exception err) {
        Log.e("TelecAtv", "onException " + err);
      }
	  }, handler);
  }

	@Override
	public void stop() {
		Log.i("TelecAtv", "want disconnect");
	  // Set before disconnect() so that onDisconnected sees it and does not reconnect.
	  disconnecting = true;
    if(client != null)
      client.disconnect();
	}
  
  
	@Override
	public boolean onMouseEvent(MotionEvent event) {
		logKey("Mouse event " + event);
		// start() must have run first, because client is only assigned there.
		client.sendMouseEvent(event);
		return true;
	}
  
  @Override
  public boolean equals(Object obj) {
    // Two remotes are equal when state and deviceInfo match; the name is not compared.
    if (!(obj instanceof FreeboxRemoteV1))
      return false;
    FreeboxRemoteV1 remote = (FreeboxRemoteV1) obj;
    return remote.state == state && remote.deviceInfo.equals(deviceInfo);
  }

	@Override
	public boolean isReady() {
		return true;
	}
	
	@Override
	public boolean isMouseSupported() {
		return true;
	}
	
  @Override
  public int hashCode() {
    // With state 3 this starts at 24576 (3 * 0x2000), adds the name hash, then the device URI hash
    // times 0x200, since freebox is null here.
    return state * 0x2000 +
            name.hashCode() +
            (freebox != null ? freebox.hashCode()*0x100 : deviceInfo.getUri().hashCode()*0x200);
  }
  
	@Override
	public void pressKey(int buttonId, boolean longPress) {
		logKey("pressButtonDown: " + buttonId + " long: " + longPress);
		// Buttons without a mapping give -1 and are only logged.
		int keyCode = remoteKeyCodes.get(buttonId, -1);
		if(keyCode >= 0) {
			logKey("keyCode: " + keyCode);
			// The search key only logs on press; nothing is sent to the client.
			if(keyCode == KeyEvent.KEYCODE_SEARCH) {
				logKey("start voice");
			}
			else if(keyCode == KeyEvent.KEYCODE_TV) {

				// Open freebox home
        DeviceInfo infos = client.getDeviceInfo();
        // The TV key starts an activity on the player instead of sending a key event, and the
        // device name selects which component.
        ComponentName comp = new ComponentName("fr.freebox.tv", "fr.freebox.tv.LauncherActivity");
        if(infos != null) {
          String deviceName = infos.getName().toString();
          Log.i("TelecAtv", "==== deviceName: " + deviceName);
          // A device name containing "pop" in any case selects the alternate component; null
          // device info keeps the default one.
          if(deviceName.toLowerCase().contains("pop")) {
            comp = new ComponentName("net.oqee.androidtv", "net.oqee.androidtv.ui.main.MainActivity");
          }
        }
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.setComponent(comp);
        client.startActivity(intent);
      }
			else {
				client.sendKey(keyCode, 0);
			}
		}
		else {
			Log.w("TelecAtv", "unable to find keyCode for buttonId " + buttonId);
		}
	}
  
  @Override
  protected void finalize() throws Throwable {
    super.finalize();
    logKey("finalize");
    // The flag is set first so that this disconnect does not trigger a reconnect through
    // onDisconnected.
    disconnecting = true;
    if(client != null && client.isConnected())
      client.disconnect();
  }


	@Override
	public void releaseKey(int buttonId) {
		logKey("pressButtonUp");
		int keyCode = remoteKeyCodes.get(buttonId, -1);
		// pressKey sent no key-down for the TV key because it started an activity, so no key-up is
		// sent either.
		if(keyCode == KeyEvent.KEYCODE_TV)
			return;
		if(keyCode >= 0) {
			client.sendKey(keyCode, 1);
    }
		else {
			Log.w("TelecAtv", "unable to find keyCode for buttonId " + buttonId);
		}
	}
	
	@Override
	public boolean handleText(CharSequence text, int start, int before, int count) {
		// A change that starts at 0 and adds 5 characters is skipped and reported as unhandled.
		if(start == 0 && count == 5) {
			logKey("ignore blank");
			return false;
					
		}
		logKey("text changed: " + text + " start: " + start + " before: " + before + " count: " + count);
		// before characters at start were replaced by count new ones; if there are fewer new ones,
		// only the difference is deleted, e.g. before 3 and count 1 deletes 2.
		if(count < before) {
			client.deleteText(before - count, 0);
		}
		else if(count > before) {
			// Only the added tail is sent: for "hello" with start 3, before 0 and count 2,
			// characters 3 to 5 ("lo") go out.
			int sstart = start + before, send = start + count;
			logKey("subsequence: " + text.subSequence(sstart, send));
			client.sendText(text.subSequence(sstart, send), 1);
		}
		else {
			// A same-length replacement deletes the replaced text and sends the new one.
			client.deleteText(before, 0);
			client.sendText(text.subSequence(start, start + count), 1);
		}
		// True is returned only when start and count are both 0.
		if(start + count == 0){
			return true;
		}
		return false;
	}

	@Override
	public boolean handleKeyEvent(int keyCode, KeyEvent event) {
		String txtCharacters = event.getCharacters();
		logKey("sendTextKeyEvent: " + txtCharacters);

		// A key event that carries characters is forwarded as text instead of as a key.
		if (txtCharacters != null) {
			client.sendText(txtCharacters, 1);
			return true;
		}

		logKey("keyEvent: " + event);
		// Every key other than Enter is forwarded with the event's own action, so both down and up
		// are sent.
		if (event.getKeyCode() != KeyEvent.KEYCODE_ENTER) {
			client.sendKey(event.getKeyCode(), event.getAction());
			return true;
		}
		
		// Send action key
		if (editorActionId != EditorInfo.IME_NULL) {
			client.sendAction(editorActionId);
		}
		else {
			logKey("perform search");
			client.sendAction(EditorInfo.IME_ACTION_SEARCH);
		}
		
		return true;
	}
  
  public void askPassword() {
    // Without an activity instance there is nowhere to show the dialog, so the request is dropped.
    if (FreeTelecActivity.instance == null)
      return;
    logKey("ask password");
    // Android views must be built on the UI thread, so the dialog is created in a Runnable posted
    // there.
    FreeTelecActivity.instance.runOnUiThread(new Runnable() {
      
      @Override
      public void run() {
        final EditText input = new EditText(FreeTelecActivity.instance);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        // setAllCaps only changes how the text is shown; onPasswordEntered sends the trimmed text
        // in the case it was typed.
        input.setAllCaps(true);
        new AlertDialog.Builder(FreeTelecActivity.instance)
        .setTitle("Merci de saisir le code affiché sur l'écran de votre Freebox")
        .setMessage("Mot de passe:")
        .setView(input)
        .setPositiveButton("Ok", (dlg, val) -> onPasswordEntered(input, dlg, val))
        .setNegativeButton("Annuler", (dlg, val) -> onPasswordCancelled(dlg, val)).show();
        }
    });
  }

  private void onPasswordEntered(EditText input, DialogInterface dlg, int val) {
    Editable value = input.getText();
    logKey("got pass: " + value);
    client.sendPassword((value.toString().trim()));
  }

  private void onPasswordCancelled(DialogInterface dlg, int val) {
    logKey("cancelled password request");
    // disconnecting is set, so onDisconnected does not call start() again.
    disconnecting = true;
    client.disconnect();
  }

  /**
   * Discards its argument, so no logKey call in this class produces output; only the Log calls
   * reach the log.
   */
  private static void logKey(String string) {
  }

  @Override
  public String toString() {
    // Uses the overridden hashCode, which is built from state, name and device URI.
    return "TelecAtv[" + hashCode() + "] infos=" + deviceInfo;
  }
}

/*
 * Controls a Freebox player over two connections: a RemoteProtocol on freebox.port for keys and
 * app links, and a PairingProtocol on the next port, used when the remote side asks for pairing.
 * start() connects the remote channel unless pairingRequired is set. onNeedPairing sets that flag
 * and opens the pairing channel, whose listener steps through request ack, options and
 * configuration ack, then asks the user for the code. On SECRET_ACK both flags are cleared, the
 * pairing channel is closed and start() connects again. The listeners write connected, pairing and
 * pairingRequired, and start(), startPairing(), the key methods and finalize() read them.
 */
package fr.eltaren.android.FreeTelec;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.EditText;

import fr.eltaren.android.FreeTelec.atvremote2.PairingProtocol;
import fr.eltaren.android.FreeTelec.atvremote2.ProtoCrap;
import fr.eltaren.android.FreeTelec.atvremote2.RemoteProtocol;
import fr.eltaren.android.FreeTelec.protobuf.atvremote.Atvremote$RemoteMessage;
import fr.eltaren.android.FreeTelec.protobuf.atvremote_pairing.Polo$PairingMessage;
import fr.eltaren.teleclib.FreeboxScanner;

public class FreeboxRemoteV2 extends KeyHandler {
  private PairingProtocol pairingProtocol = null;
  private RemoteProtocol remoteProtocol = null;
  /**
   * Set by onConnectionMade, cleared on loss of the current connection or by stop(); the key
   * methods send nothing while it is false.
   */
  private boolean connected = false;
  /**
   * Stays true until SECRET_ACK. While set, start() goes to pairing instead of connecting.
   */
  private boolean pairingRequired = false;
  /**
   * True while a pairing session is open; startPairing() refuses to open a second one.
   */
  private boolean pairing = false;
  private final FreeboxScanner.Freebox freebox;
  Context context = null;

  
  /**
   * Answers configure, ping and set-active requests from the remote channel; any other request
   * type is ignored.
   */
  private RemoteProtocol.RemoteProtocolListener remoteListener = new RemoteProtocol.RemoteProtocolListener() {
    @Override
    protected void processIncomingMsg(Atvremote$RemoteMessage msg) {
      if(msg == null) {
        Log.w("TelecAtv2", "null incoming message");
        return;
      }
      // Ping requests are answered but not logged.
      if(!msg.hasPingRequest())
        Log.i("TelecAtv2", "processIncomingMsg: " + msg);
      switch(msg.getRequestCase()) {
        case CONFIGURE:
          remoteProtocol.sendConfigure();
          break;
        case PING_REQUEST:
          remoteProtocol.sendPingResponse(msg.getPingRequest());
          break;
        case SET_ACTIVE:
          remoteProtocol.sendRequestActive(622);
          break;
          
      }
      
    }

    @Override
    protected void onError(String error) {
      Log.e("TelecAtv2", "onError: " + error);
    }

    @Override
    protected void onConnectionLost(ProtoCrap con) {
      Log.i("TelecAtv2", "onConnectionLost");
      // Only the loss of the current connection clears state, so a stale RemoteProtocol that
      // reports late does not mark a newer one as disconnected.
      if(con == remoteProtocol) {
        remoteProtocol = null;
        connected = false;
      }
    }

    @Override
    protected void onConnectionMade() {
      Log.i("TelecAtv2", "onConnectionMade");
      connected = true;
    }

    @Override
    protected void onNeedPairing() {
      pairingRequired = true;
      startPairing();
    }
  };
  
  PairingProtocol.PairingProtocolListener pairingListener = new PairingProtocol.PairingProtocolListener() {
    @Override
    protected void processIncomingMsg(Polo$PairingMessage msg) {
      Log.i("TelecAtv2", "processIncomingMsg: " + msg);
      // Messages whose protocol version is not 2 are logged and dropped without a reply.
      if(msg.getProtocolVersion() != 2) {
        Log.e("TelecAtv2", "unexpected protocol version: " + msg.getProtocolVersion());
        return;
      }
      if(msg.getStatus() != Polo$PairingMessage.Status2.STATUS_OK) {
        Log.w("TelecAtv2", "message status != ok: " + msg);
        // A bad secret ends the session. pairingRequired stays set, so the next start() pairs
        // again. Other non-OK statuses are only logged.
        if(msg.getStatus() == Polo$PairingMessage.Status2.STATUS_BAD_SECRET) {
          pairingProtocol.disconnect();
          pairing = false;
        }
        return;
      }
      switch(msg.getRequestCase()) {
        case PAIRING_REQUEST_ACK:
          // response => sending supported options
          pairingProtocol.sendSupportedOptions();
          break;
        case OPTIONS:
          // response => sending configuration
          if(pairingProtocol.checkOfferedOptions(msg.getOptions()))
            pairingProtocol.sendConfiguration();
          break;
        case CONFIGURATION_ACK:
          // The dialog asks for the code shown on the TV; onPasswordEntered then sends the secret.
          askPassword();
          break;
        case SECRET_ACK:
          Log.i("TelecAtv2", "Pairing success");
          // Both flags are cleared before start(), otherwise start() would go straight back to
          // pairing.
          pairing = false;
          pairingRequired = false;
          pairingProtocol.disconnect();
          start();
          break;
      }
    }

    @Override
    protected void onError(String error) {
      Log.e("TelecAtv2", "onError: " + error);
    }

    @Override
    protected void onConnectionLost(ProtoCrap con) {
      Log.i("TelecAtv2", "pairing connection lost: " + con);
      // As with the remote channel, only the current pairing connection clears the pairing state.
      if(con == pairingProtocol) {
        pairingProtocol = null;
        pairing = false;
      }
    }

    @Override
    protected void onConnectionMade() {
      Log.i("TelecAtv2", "pairing connection ready");
      // The first pairing message, the pairing request, goes from this side as soon as the
      // connection is up.
      pairingProtocol.sendPairingRequest();
    }
  };

  public FreeboxRemoteV2(Context ctx, FreeboxScanner.Freebox freebox) {
    super(freebox.name);
    // state is compared in equals and multiplied by 0x2000 in hashCode.
    state = 4;
    this.freebox = freebox;
    context = ctx;
  }
	
	@Override
	public void start() {
	  Log.i("TelecAtv2", "connect to " + freebox.hostname + ":" + freebox.port);
	  // A live remote connection makes start() a no-op.
	  if(connected) {
	    Log.w("TelecAtv2", "already conneted");
	    return;
	  }
	  if(pairingRequired) {
	    startPairing();
	    return;
	  }
	  // Each call that gets this far creates a new RemoteProtocol.
	  remoteProtocol = new RemoteProtocol(freebox.hostname, freebox.port, remoteListener);
	  remoteProtocol.connect();
	}
	 
  private void startPairing() {
    if(pairing) {
      Log.w("TelecAtv2", "pairing already in progress");
      return;
    }
    Log.i("TelecAtv2", "start pairing");
    pairing = true;
    // Pairing uses the port after the remote port, e.g. remote port 5000 pairs on 5001.
    pairingProtocol = new PairingProtocol(freebox.hostname, freebox.port + 1, pairingListener);
    pairingProtocol.connect();
  }

	@Override
	public void stop() {
		Log.i("TelecAtv2", "disconnect");
    // disconnect() calls onConnectionLost while the field still points at the connection, which
    // clears pairing and connected; the fields are cleared after it.
    if(pairingProtocol != null) {
      pairingProtocol.disconnect();
      pairingProtocol = null;
    }
    if(remoteProtocol != null) {
      remoteProtocol.disconnect();
      remoteProtocol = null;
    }
    connected = false;
	}
  
  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof FreeboxRemoteV2))
      return false;
    FreeboxRemoteV2 remote = (FreeboxRemoteV2) obj;
    // Equality follows state and freebox; connection state is not compared.
    return remote.state == state && remote.freebox.equals(freebox);
  }

	@Override
	public boolean isReady() {
		// Always reports not ready, whatever the connection state.
		return false;
	}
	
	@Override
	public boolean isMouseSupported() {
		return false;
	}
	
  @Override
  public int hashCode() {
    // With state 4 the base is 32768 (4 * 0x2000), plus the name hash and the freebox hash times
    // 0x100.
    return state * 0x2000 + name.hashCode() + freebox.hashCode()*0x100;
  }
  
	@Override
	public void pressKey(int buttonId, boolean longPress) {
	  // Presses are dropped while disconnected, including while pairing.
	  if(!connected) {
	    Log.e("TelecAtv2", "not connected");
	    return;
	  }
		logKey("pressButtonDown: " + buttonId + " long: " + longPress);
		int keyCode = remoteKeyCodes.get(buttonId, -1);
		if(keyCode < 0) {
		  Log.w("TelecAtv2", "unable to find keyCode for buttonId " + buttonId);
		  return;
		}
		else if(keyCode == KeyEvent.KEYCODE_SEARCH) {
		  Log.w("TelecAtv2", "should start voice");
		}
		else if(keyCode == KeyEvent.KEYCODE_TV) {
		  String stbModel = remoteProtocol.getStbModel();
		  Log.i("TelecAtv2", "getStbModel: " + stbModel);
			// Open freebox home
		  String uri;
		  // Two STB models get a channel URI; every other model gets the default home URI.
		  switch(stbModel) {
		    case "fbx6lc":
		    case "fbx6lcv2":
		      uri = "tv://?channel";
		      break;
		    default:
		      uri = "https://oq.ee/home/";
		      break;
		  }
		  remoteProtocol.sendAppLink(uri);
    }
		else {
      remoteProtocol.sendKeyEvent(keyCode, 0);
		}
	}
  
  @Override
  protected void finalize() throws Throwable {
    // Only a connected instance is stopped here; one that is only pairing is not.
    if(connected) {
      logKey("finalize :: disconnect");
      stop();
    }
    super.finalize();
  }

  @Override
  public void releaseKey(int buttonId) {
    if(!connected)
      return;
    logKey("pressButtonUp");
    int keyCode = remoteKeyCodes.get(buttonId, -1);
    if(keyCode < 0) {
      Log.w("TelecAtv2", "unable to find keyCode for buttonId " + buttonId);
      return;
    }
    // No key-up for the TV key, since pressKey sent an app link rather than a key-down.
    if(keyCode == KeyEvent.KEYCODE_TV)
      return;
    remoteProtocol.sendKeyEvent(keyCode, 1);
  }
  
  public void askPassword() {
    if (FreeTelecActivity.instance == null)
      return;
    logKey("ask password");
    // The dialog is built on the UI thread, as Android requires for views.
    FreeTelecActivity.instance.runOnUiThread(() -> showPasswordDialog());
  }


  /**
   * Cancelling only logs; pairingProtocol and the pairing flags are left as they are.
   */
  private static void onPasswordCancelled(DialogInterface dlg, int val) {
    logKey("cancelled password request");
  }
  
  private void showPasswordDialog() {
    final EditText input = new EditText(FreeTelecActivity.instance);
    input.setInputType(InputType.TYPE_CLASS_TEXT);
    input.setAllCaps(true);
    new AlertDialog.Builder(FreeTelecActivity.instance)
    .setTitle("Merci de saisir le code affiché sur l'écran de votre Freebox")
    .setMessage("Mot de passe:")
    .setView(input)
    .setPositiveButton("Ok", (dlg, val) -> onPasswordEntered(input, dlg, val))
    .setNegativeButton("Annuler", (dlg, val) -> onPasswordCancelled(dlg, val)).show();
    
  }


  private void onPasswordEntered(EditText input, DialogInterface dlg, int val) {
    Editable value = input.getText();
    logKey("got pass: " + value);
    // The code is trimmed and upper-cased before the check, so " ab12cd " is checked as "AB12CD".
    final String code = value.toString().trim().toUpperCase();
    // Only a code that passes checkCode reaches sendSecret; a failing one loops back to the prompt
    // through the wrong-password dialog.
    if(pairingProtocol.checkCode(code)) {
      pairingProtocol.sendSecret();
    }
    else {
      // wrong password => retry after OK
      retryPasswordPrompt();
    }
  }

  private void retryPasswordPrompt() {
    FreeTelecActivity.instance.runOnUiThread(() -> showWrongPasswordDialog());
  }

  private void showWrongPasswordDialog() {
    new AlertDialog.Builder(FreeTelecActivity.instance)
    .setTitle("Mot de passe incorrect")
    .setMessage("Vous devez saisir le code de 6 caractères qui s'affiche sur l'écran de votre TV")
    .setPositiveButton("Ok", (dlg, val) -> onWrongPasswordOk(dlg, val)).show();
    
  }

  /**
   * Reopens the code prompt, so the user can retry until a code passes or they cancel.
   */
  private void onWrongPasswordOk(DialogInterface dlg, int val) {
    askPassword();
  }
  
  /**
   * Discards its argument, so no logKey call in this class produces output.
   */
  private static void logKey(String string) {
  }
  
  @Override
  public String toString() {
    // Uses the overridden hashCode, built from state, name and freebox.
    return "TelecAtv2[" + hashCode() + "] freebox=" + freebox;
  }

}

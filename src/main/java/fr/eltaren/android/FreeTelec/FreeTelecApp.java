/*
 * Application entry point: when the process starts it records itself in instance, prepares the
 * client certificate and starts the WearableListener service. The static debug flag gates the
 * debug logging of the other classes, and secretParts supplies pieces that FreeTelecActivity joins
 * into its purchase key.
 */
package fr.eltaren.android.FreeTelec;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import fr.eltaren.android.FreeTelec.atvremote2.ClientCertificate;

public class FreeTelecApp extends Application
{
    public static final Boolean debug = Boolean.FALSE;
    public static final String[] secretParts = {"prnROjMOExbiWxWblJdSPsWYzcUIl61tnW+9cGVHyVajlG7tsonP/glku3Kr",
        "QcIXK3Hkb2Hp/qElD9T4ZuWw1Q2eOfrYgQ+5SG", "/NLdqaCPBsSNmVSH2eJkTQb8IBuFRucqixkotifG+/+o3PjDFO8HTe82I8N",
        "DEPT1A//sNu7Ph5PygZX+ckBWqg4WCyALOI0f", "FuckYouLittleHackerAndSuckMyBalls",
        "W8r5yyILGtn9J3MC4c14+Yz8Azvz/FgeZeiC+bQIDAQAB", "c611RcWCHXwTMgasNjchLfkgZ8fH6YSjDB6NHjeb6y42vim"};
    static public FreeTelecApp instance;

    @Override
    public void onCreate()
    {
        super.onCreate();
        Log.i("FreeTelecApp", "ON CREATE");
        instance = this;
        ClientCertificate.initClientCertificate();
        if (!ClientCertificate.certAvailable)
            Log.e("FreeTelecApp", "no usable client certificate");
        try
        {
            // API 26 and later use startForegroundService, and earlier versions use startService.
            // Any failure to start the service is only logged, so the app still launches.
            if (Build.VERSION.SDK_INT >= 26)
                startForegroundService(new Intent(this, WearableListener.class));
            else
                startService(new Intent(this, WearableListener.class));
        }
        catch (Exception e)
        {
            Log.e("FreeTelecApp", "failed to start wearable listener service: " + e);
        }
    }

}

/*
 * Wraps the platform's default X509TrustManager built over a given KeyStore;
 * ClientCertificate.getTrustManager builds it over the app's key store. Client chains are passed
 * to that wrapped manager. Server chains are accepted without any check, and the list of accepted
 * issuers is empty.
 */
package fr.eltaren.android.FreeTelec.atvremote2;

import android.util.Log;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class ClientTrustManager implements X509TrustManager {

    /**
     * Holds the last X509TrustManager the factory returned; checkClientTrusted relies on the
     * constructor having found one.
     */
    private X509TrustManager x509TrustManager = null;

    private static final String TAG = "ClientTrustManager";

    public ClientTrustManager(KeyStore keyStore) throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(keyStore);

        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        // If the factory returns several X509TrustManagers, later ones overwrite earlier ones, so
        // the last one wins.
        for (TrustManager trustManager : trustManagers) {
            Log.i(TAG, "trustManager: " + trustManager);
            if (trustManager instanceof X509TrustManager) {
                x509TrustManager = (X509TrustManager) trustManager;
            }
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        Log.i(TAG, "checkClientTrusted: trust everyone authType=" + authType);
        x509TrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Returns without throwing, whatever chain or authType is given, so every server chain
        // passes.
        Log.i(TAG, "checkServerTrusted: trust everyone authType=" + authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        Log.i(TAG, "getAcceptedIssuers: accept everyone");
        return new X509Certificate[0];
    }
}

/*
 * Keeps one RSA key pair and a self-signed X.509 certificate in the Android key store, and builds
 * a TLS SSLContext from them. initClientCertificate must run first. It loads the store into the
 * shared static keyStore and wipes every alias if the saved store version differs. It then reuses
 * an existing key and certificate, or generates new ones, and sets certAvailable. getSSLContext
 * then asks getTrustManager, which needs both certAvailable and keyStore, and wraps the same store
 * in a key manager. Failures are logged and end in a null result or an early return, not a thrown
 * exception; initClientCertificate also reports its failures to Crashlytics.
 */
package fr.eltaren.android.FreeTelec.atvremote2;

import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import fr.eltaren.android.FreeTelec.FreeTelecApp;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyManagementException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.security.SignatureException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.security.auth.x500.X500Principal;

import org.bouncycastle.x509.X509V3CertificateGenerator;

public class ClientCertificate {
    private static final String TAG = "ClientCertificate";
    /**
     * While false, verboseDebug logs nothing; set it to true to get those messages at info level.
     */
    private static final boolean VERBOSE_DEBUG = false;

    /**
     * The private key is stored here with a one-certificate chain, and the same certificate again
     * under CERT_ALIAS. initClientCertificate counts the identity as present only when both
     * aliases resolve.
     */
    private static final String KEY_ALIAS = "freetelec-atv";
    private static final String CERT_ALIAS = "freetelec-atv-cert";
    /**
     * Preference name for the version of the last generated store. The default of -1 never equals
     * KEY_STORE_VERSION, so a first run always clears the store before generating.
     */
    private static final String KEY_STORE_VERSION_KEY = "freetelec-keystore-version";
    // note: bump this version to force a cert re-generation
    private static final int KEY_STORE_VERSION = 3;

    /**
     * Only ever set to true in the shown code, by initClientCertificate when it finds or creates
     * both entries.
     */
    public static boolean certAvailable = false;
    /**
     * Shared by every static method here and replaced by each call to initClientCertificate.
     */
    private static KeyStore keyStore = null;

    private static void verboseDebug(String msg) {
        if (VERBOSE_DEBUG) Log.i(TAG, msg);
    }

    /**
     * Returns null, after logging, if the trust manager cannot be built or the key manager or TLS
     * context fails.
     */
    public static SSLContext getSSLContext() {
        Log.i(TAG, "create SSL Context");
        TrustManager trustManager = getTrustManager();
        if (trustManager == null) {
            Log.e(TAG, "cannot get SSL context without TrustManager");
            return null;
        }
        KeyManagerFactory keyManagerFactory;
        try {
            keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            // The empty password matches the null password used when the key entry was stored in
            // generateCertificate.
            keyManagerFactory.init(keyStore, new char[0]);
        } catch (NoSuchAlgorithmException | KeyStoreException | UnrecoverableKeyException e) {
            Log.e(TAG, "KeyManagerFactory exception: " + e);
            return null;
        }
        // Security.addProvider leaves the list unchanged if a provider with the same name is
        // already installed, so repeated calls do not stack copies.
        Security.addProvider(new org.bouncycastle.jce.provider.BouncyCastleProvider());
        SSLContext sslContext;
        try {
            sslContext = SSLContext.getInstance("TLS");
            // A null SecureRandom makes the context use the platform default source of randomness.
            sslContext.init(keyManagerFactory.getKeyManagers(), new TrustManager[]{trustManager}, null);
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            Log.e(TAG, "KeyManagerFactory exception: " + e);
            return null;
        }
        return sslContext;
    }

    /**
     * Refuses to build anything until initClientCertificate has set certAvailable and keyStore;
     * otherwise it returns null.
     */
    public static TrustManager getTrustManager() {
        if (!certAvailable) {
            Log.e(TAG, "cannot get TrustManager without certificate");
            return null;
        }

        if (keyStore == null) {
            Log.e(TAG, "cannot get TrustManager without keyStore");
            return null;
        }

        TrustManager result;
        try {
            result = new ClientTrustManager(keyStore);
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "TrustManagerFactory NoSuchAlgorithmException: " + e);
            return null;
        } catch (KeyStoreException e) {
            Log.e(TAG, "TrustManagerFactory KeyStoreException: " + e);
            return null;
        }
        return result;
    }

    public static void initClientCertificate() {
        verboseDebug("initClientCertificate");

        try {
            // A KeyStore must be loaded before any other call on it. AndroidKeyStore reads no
            // input stream, so load gets null.
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
        } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException e) {
            Log.e(TAG, "failed to load KeyStore: " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            // certAvailable is left unchanged here, so later getTrustManager calls return null.
            return;
        }

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(FreeTelecApp.instance);
        final int keyStoreVersion = prefs.getInt(KEY_STORE_VERSION_KEY, -1);
        // Any stored version other than KEY_STORE_VERSION, including a missing one, drops all
        // entries, so the lookup below misses and a new certificate is generated.
        if (keyStoreVersion != KEY_STORE_VERSION) {
            Log.i(TAG, "keystore version mismatch: " + keyStoreVersion + " vs " + KEY_STORE_VERSION);
            resetKeyStore(keyStore);
        }

        try {
            Certificate clientCertificate = keyStore.getCertificate(CERT_ALIAS);
            Key key = keyStore.getKey(KEY_ALIAS, null);

            // A key without its certificate entry, or the reverse, is handled like an empty store
            // and overwritten by a fresh pair.
            if (clientCertificate != null && key != null) {
                verboseDebug("already have a certificate: " + clientCertificate);
                certAvailable = true;
            } else {
                generateCertificate(keyStore);
            }
        } catch (KeyStoreException e) {
            Log.e(TAG, "failed to load/save keystore alias: " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        } catch (NoSuchAlgorithmException | CertificateEncodingException | SignatureException | InvalidKeyException e) {
            Log.e(TAG, "failed to generate cert: " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        } catch (UnrecoverableKeyException e) {
            Log.e(TAG, "failed to get key: " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Deletes every alias in the store, not only the two used here. The first KeyStoreException
     * stops the loop, so the remaining entries are kept.
     */
    private static void resetKeyStore(KeyStore ks) {
        try {
            for (Enumeration<String> e = ks.aliases(); e.hasMoreElements(); ) {
                String alias = e.nextElement();
                // Entries with an empty alias are deleted without a log line.
                if (alias.length() != 0) {
                    Log.i(TAG, "Deleting alias: " + alias);
                }
                ks.deleteEntry(alias);
            }
        } catch (KeyStoreException e) {
            Log.e(TAG, "Clearing certificates failed", e);
        }
    }

    /**
     * The subject name mixes device build values with a random UUID, so each run yields a distinct
     * name. The key pair is made in software and then imported into the store. The version
     * preference is written last, so a failure in any earlier step keeps the old version, and the
     * next initClientCertificate clears the store and tries again.
     */
    private static void generateCertificate(KeyStore keyStore) throws NoSuchAlgorithmException, CertificateEncodingException, SignatureException, InvalidKeyException, KeyStoreException {
        Log.i(TAG, "need to generate certificate");
        String orgName = "fr.example.android.FreeTelec";

        String buildName = String.format("%s/%s/%s/%s",
                Build.PRODUCT, Build.DEVICE, Build.MODEL, java.util.UUID.randomUUID().toString());

        // Obscure characters that could be confused for delimiters
        String dashName = buildName.replace("+", "(Plus)").replace("=", "-eq-");

        String commonName = String.format("CN=%s/%s", orgName, dashName);
        X500Principal principal = new X500Principal(commonName);

        Log.i(TAG, "commonName: " + commonName + " certName=" + principal);

        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        KeyPair keyPair = generator.generateKeyPair();
        // The serial number is the current time in milliseconds.
        BigInteger serialNumberX509 = BigInteger.valueOf(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        // Validity comes from fixed calendar fields, not from the current time, so every generated
        // certificate has the same window. Calendar.set leaves the millisecond field at its value
        // from getInstance.
        calendar.set(2021, 3, 18, 13, 37, 42);
        Date notBeforeX509 = new Date(calendar.getTimeInMillis());
        calendar.set(2099, 1, 1, 13, 37, 42);
        Date notAfterX509 = new Date(calendar.getTimeInMillis());

        X509V3CertificateGenerator v3CertGen = new X509V3CertificateGenerator();
        v3CertGen.setSerialNumber(serialNumberX509);
        v3CertGen.setSubjectDN(principal);
        // Issuer equals subject, and generate signs with the pair's own private key, so the
        // certificate is self-signed.
        v3CertGen.setIssuerDN(principal);
        v3CertGen.setNotBefore(notBeforeX509);
        v3CertGen.setNotAfter(notAfterX509);
        v3CertGen.setPublicKey(keyPair.getPublic());
        v3CertGen.setSignatureAlgorithm("SHA256WithRSAEncryption");
        X509Certificate clientCertificate = v3CertGen.generate(keyPair.getPrivate());
        Log.i(TAG, "generated client cert=" + clientCertificate);
        verboseDebug("Saving generated certificate");
        keyStore.setKeyEntry(KEY_ALIAS, keyPair.getPrivate(), null, new Certificate[]{clientCertificate});
        // Both entries are needed for initClientCertificate to accept the identity on the next
        // start.
        keyStore.setCertificateEntry(CERT_ALIAS, clientCertificate);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(FreeTelecApp.instance);
        // apply writes the preference asynchronously. certAvailable becomes true only after both
        // store writes succeed.
        prefs.edit().putInt(KEY_STORE_VERSION_KEY, KEY_STORE_VERSION).apply();
        certAvailable = true;
    }
}

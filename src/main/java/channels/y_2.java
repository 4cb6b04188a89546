/*
 * Checks that signed data carries a valid RSA signature under a base64-encoded X.509 public key,
 * and returns false rather than throwing on blank input or any failure.
 */
package channels;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Purchase signature check: the signed purchase data must carry a valid SHA1withRSA signature
 * under the app's base64 (X.509) public key.
 */
public final class y_2 {
    private y_2() {
    }

    public static boolean c(String base64PublicKey, String signedData, String signature) {
        // A blank key, data or signature fails at once, so a missing signature is never reported
        // as valid.
        if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature))
            return false;
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            // The data is hashed as UTF-8 bytes, which must match the bytes that were signed.
            verifier.update(signedData.getBytes("UTF-8"));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            // Any decode, key or algorithm error is logged and turned into a failed check.
            Log.w("INAPP", "signature check error: " + e);
            return false;
        }
    }
}

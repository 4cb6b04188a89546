/*
 * Client side of a pairing exchange. It sends and reads length-delimited Polo$PairingMessage
 * protobufs through the ProtoCrap connection. Outgoing messages are built from getMsgBuilder, with
 * protocol version 2 and status OK. checkOfferedOptions checks the peer's Options; on a mismatch
 * it sends a BAD_CONFIGURATION status, reports an error to the listener and disconnects. checkCode
 * checks the six-hex-digit code against a SHA-256 digest of both certificates' RSA keys and stores
 * that digest in alpha. sendSecret sends alpha, so it needs an earlier checkCode.
 */
package fr.eltaren.android.FreeTelec.atvremote2;

import android.content.ContentResolver;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.google.protobuf.ByteString;

import fr.eltaren.android.FreeTelec.FreeTelecActivity;
import fr.eltaren.android.FreeTelec.protobuf.atvremote_pairing.Polo$Configuration;
import fr.eltaren.android.FreeTelec.protobuf.atvremote_pairing.Polo$Options;
import fr.eltaren.android.FreeTelec.protobuf.atvremote_pairing.Polo$PairingMessage;
import fr.eltaren.android.FreeTelec.protobuf.atvremote_pairing.Polo$PairingRequest;
import fr.eltaren.android.FreeTelec.protobuf.atvremote_pairing.Polo$Secret;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.util.regex.Pattern;

public class PairingProtocol extends ProtoCrap<Polo$PairingMessage> {
    private static final String TAG = "PairingProtocol";
    private static final boolean VERBOSE_DEBUG = false;
    /**
     * Uppercase hex only: "A1B2C3" matches, but "a1b2c3" is rejected.
     */
    private static final Pattern codePattern = Pattern.compile("^[0-9A-F]{6}$");

    /**
     * Set by each checkCode that passes the format checks, even when the final comparison fails.
     */
    private byte[] alpha = null;

    public PairingProtocol(String hostname, int port, PairingProtocolListener listener) {
        super(hostname, port, listener);
    }

    /**
     * The code splits into three bytes. The last two are the nonce for the digest, and the first
     * must equal the digest's first byte. For "A1B2C3": codeBytes is {0xA1, 0xB2, 0xC3}, the nonce
     * is {0xB2, 0xC3}, and the code is accepted only if alpha[0] is (byte) 0xA1.
     */
    public boolean checkCode(String code) {
        // Cheap length check before the regex; the pattern also pins the length to 6.
        if (code.length() != 6) return false;
        if (!codePattern.matcher(code).matches()) {
            Log.w(TAG, "Malformed hexa code");
            return false;
        }
        byte[] codeBytes = hexStringToBytes(code);
        Log.i(TAG, "codeBytes parsed");
        alpha = computeAlphaValue(new byte[]{
                codeBytes[1],
                codeBytes[2]
        });
        verboseDebug("alpha=" + bytesToHexString(alpha));
        if (alpha[0] != codeBytes[0]) {
            Log.w(TAG, "bad code");
            return false;
        }
        return true;
    }

    /**
     * Builds the message directly, not through getMsgBuilder, because getMsgBuilder sets status
     * OK.
     */
    private void onPairingOptionsMismatch() {
        sendMsg(Polo$PairingMessage.newBuilder()
                .setProtocolVersion(2)
                .setStatus(Polo$PairingMessage.Status2.STATUS_BAD_CONFIGURATION)
                .build());
        listener.onError("Incompatibilité avec les options d'appairage");
        disconnect();
    }

    /**
     * Accepts the offer only if the preferred role is INPUT and at least one output encoding is
     * hexadecimal with six symbols. Each rejection path sends BAD_CONFIGURATION and disconnects
     * before returning false.
     */
    public boolean checkOfferedOptions(Polo$Options offeredOptions) {

        if (offeredOptions.getPreferredRole() != Polo$Options.RoleType.ROLE_TYPE_INPUT) {
            Log.e(TAG, "expecting role output, got " + offeredOptions.getPreferredRole());
            onPairingOptionsMismatch();
            return false;
        }
        if (offeredOptions.getOutputEncodingsCount() < 1) {
            Log.e(TAG, "expecting at least one encoding option");
            onPairingOptionsMismatch();
            return false;
        }

        boolean haveGoodEncoding = false;

        // The first acceptable encoding stops the scan; the loop has already logged the encodings
        // before it.
        for (Polo$Options.Encoding encoding : offeredOptions.getOutputEncodingsList()) {
            Log.i(TAG, "supported output encoding: " + encoding);
            if (encoding.getType() == Polo$Options.Encoding.EncodingType.ENCODING_TYPE_HEXADECIMAL &&
                    encoding.getSymbolLength() == 6) {
                haveGoodEncoding = true;
                break;
            }
        }

        if (!haveGoodEncoding) {
            Log.e(TAG, "no supported encoding option");
            onPairingOptionsMismatch();
            return false;
        }

        return true;
    }

    /**
     * Needs the base class's clientCertificate and serverCertificate to be set. Hashes the client
     * modulus, client exponent, server modulus, server exponent and the nonce, in that order, into
     * a 32-byte SHA-256 digest. Returns null if either key is not RSA or SHA-256 is unavailable.
     */
    public byte[] computeAlphaValue(byte[] peer_nonce) {
        PublicKey clientPublicKey = clientCertificate.getPublicKey();
        PublicKey serverPublicKey = serverCertificate.getPublicKey();

        verboseDebug("computeAlphaValue, nonce=" + bytesToHexString(peer_nonce));

        if (clientPublicKey instanceof RSAPublicKey && serverPublicKey instanceof RSAPublicKey) {
            final RSAPublicKey clientKey = (RSAPublicKey) clientPublicKey;
            final RSAPublicKey serverKey = (RSAPublicKey) serverPublicKey;

            final MessageDigest digest;

            try {
                digest = MessageDigest.getInstance("SHA-256");
            } catch (NoSuchAlgorithmException e) {
                Log.e(TAG, "no sha-256 implementation");
                return null;
            }

            // toByteArray adds a 0x00 sign byte when the top bit is set; a modulus starting 0xC5
            // comes back with 0x00 in front. removeLeadingNullBytes strips it, while exponent
            // 65537 stays {0x01, 0x00, 0x01}.
            final byte[] client_modulus = clientKey.getModulus().abs().toByteArray();
            final byte[] client_exponent = clientKey.getPublicExponent().abs().toByteArray();

            final byte[] server_modulus = serverKey.getModulus().abs().toByteArray();
            final byte[] server_exponent = serverKey.getPublicExponent().abs().toByteArray();

            byte[] clientModulusTrimmed = removeLeadingNullBytes(client_modulus);
            byte[] clientExponentTrimmed = removeLeadingNullBytes(client_exponent);
            byte[] serverModulusTrimmed = removeLeadingNullBytes(server_modulus);
            byte[] serverExponentTrimmed = removeLeadingNullBytes(server_exponent);

            verboseDebug("Hash inputs, in order: ");
            verboseDebug("   client modulus: " + bytesToHexString(clientModulusTrimmed));
            verboseDebug("  client exponent: " + bytesToHexString(clientExponentTrimmed));
            verboseDebug("   server modulus: " + bytesToHexString(serverModulusTrimmed));
            verboseDebug("  server exponent: " + bytesToHexString(serverExponentTrimmed));
            verboseDebug("            nonce: " + bytesToHexString(peer_nonce));

            // The order of these updates is part of the result; both sides must hash the same
            // fields in the same order for the codes to match.
            digest.update(clientModulusTrimmed);
            digest.update(clientExponentTrimmed);
            digest.update(serverModulusTrimmed);
            digest.update(serverExponentTrimmed);
            digest.update(peer_nonce);

            return digest.digest();
        } else {
            Log.e(TAG, "Expecting RSA public key");
        }

        return null;
    }

    /**
     * Each pair of characters becomes one byte. "0AFF" gives {0x0A, (byte) 0xFF}. With an odd
     * length, the last character is ignored, and a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexStringToBytes(String hex_str) {
        final byte[] result = new byte[hex_str.length() / 2];
        for (int i = 0; i < result.length; i++) {
            final String sub = hex_str.substring(2 * i, 2 * (i + 1));
            result[i] = (byte) Integer.parseInt(sub, 16);
        }
        return result;
    }

    /**
     * Reads the bytes as an unsigned number and pads it to two digits per byte, so leading zero
     * bytes survive: {0x00, 0x0F} gives "000f". Output is lowercase.
     */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null || bytes.length == 0) return "";
        BigInteger bi = new BigInteger(1, bytes);
        return String.format("%0" + (bytes.length << 1) + "x", bi);
    }

    /**
     * Copies the array without its leading zero bytes: {0x00, 0x00, 0x12} becomes {0x12}.
     */
    private byte[] removeLeadingNullBytes(byte[] in) {
        int nullBytes = 0;

        while (nullBytes < in.length & in[nullBytes] == 0) nullBytes++;

        byte[] out = new byte[in.length - nullBytes];

        System.arraycopy(in, nullBytes, out, 0, in.length - nullBytes);

        return out;
    }

    @Override
    public String toString() {
        return "PairingClient[" + hostname + ":" + port + "]";
    }

    @Override
    protected Polo$PairingMessage getMsgInstance(InputStream inputStream) throws IOException {
        return Polo$PairingMessage.parseDelimitedFrom(inputStream);
    }

    /**
     * Starting point for the send methods, so all of them share the same version and OK status.
     */
    protected Polo$PairingMessage.Builder getMsgBuilder() {
        return Polo$PairingMessage.newBuilder()
                .setProtocolVersion(2)
                .setStatus(Polo$PairingMessage.Status2.STATUS_OK);
    }

    /**
     * Ties the listener type to pairing messages; it adds no members of its own.
     */
    public static abstract class PairingProtocolListener extends ProtoCrapListener<Polo$PairingMessage> {
    }

    private static void verboseDebug(String msg) {
        if (VERBOSE_DEBUG)
            Log.i(TAG, msg);
    }

    /**
     * Picks INPUT as the client role and six-symbol hexadecimal as the encoding, matching what
     * checkOfferedOptions requires of the peer.
     */
    public void sendConfiguration() {
        sendMsg(getMsgBuilder()
                .setConfiguration(Polo$Configuration.newBuilder()
                        .setClientRole(Polo$Options.RoleType.ROLE_TYPE_INPUT)
                        .setEncoding(Polo$Options.Encoding.newBuilder()
                                .setType(Polo$Options.Encoding.EncodingType.ENCODING_TYPE_HEXADECIMAL)
                                .setSymbolLength(6)
                                .build())
                        .build())
                .build());
    }

    /**
     * Client name fallback: the global device_name setting, read only on API 25 and later, then
     * the secure bluetooth_name setting, then Build.MODEL. Service name is this app's package
     * name. Needs FreeTelecActivity.instance to be set.
     */
    public void sendPairingRequest() {
        String deviceName = null;
        ContentResolver cr = FreeTelecActivity.instance.getContentResolver();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            deviceName = Settings.Global.getString(cr, "device_name");
        }
        if (deviceName == null) {
            deviceName = Settings.Secure.getString(cr, "bluetooth_name");
        }
        if (deviceName == null) {
            deviceName = Build.MODEL;
        }

        sendMsg(getMsgBuilder()
                .setPairingRequest(
                        Polo$PairingRequest.newBuilder()
                                .setServiceName(FreeTelecActivity.instance.getPackageName())
                                .setClientName(deviceName)
                                .build())
                .build());
    }

    /**
     * Sends the whole 32-byte alpha from the last checkCode, not just the code's bytes.
     */
    public void sendSecret() {
        sendMsg(getMsgBuilder()
                .setSecret(Polo$Secret.newBuilder()
                        .setSecret(ByteString.copyFrom(alpha))
                        .build())
                .build());
    }

    /**
     * Offers INPUT as the preferred role with a single six-symbol hexadecimal input encoding.
     */
    public void sendSupportedOptions() {
        sendMsg(getMsgBuilder()
                .setOptions(Polo$Options.newBuilder()
                        .setPreferredRole(Polo$Options.RoleType.ROLE_TYPE_INPUT)
                        .addInputEncodings(Polo$Options.Encoding.newBuilder()
                                .setType(Polo$Options.Encoding.EncodingType.ENCODING_TYPE_HEXADECIMAL)
                                .setSymbolLength(6)
                                .build())
                        .build())
                .build());
    }
}

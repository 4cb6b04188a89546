// Stand-in for the box's Android TV v2 remote device (a device that can't be had here), on
// 127.0.0.1: TLS with its own certificate, whose subject names the box model; a pairing service on
// port + 1 that prints a code and checks the client's secret against it; a remote service on port
// that accepts only a paired client certificate, sends CONFIGURE, SET_ACTIVE and PING_REQUEST and
// records what it receives. It is announced as "_androidtvremote2._tcp.local." over mDNS.
package fakebox;

import com.google.protobuf.CodedOutputStream;

import fr.eltaren.android.FreeTelec.protobuf.atvremote.Atvremote$RemoteMessage;
import fr.eltaren.android.FreeTelec.protobuf.atvremote_pairing.Polo$Options;
import fr.eltaren.android.FreeTelec.protobuf.atvremote_pairing.Polo$PairingMessage;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;
import javax.security.auth.x500.X500Principal;

import org.bouncycastle.x509.X509V3CertificateGenerator;

/**
 * Builds one RSA key and self-signed certificate, binds the remote and pairing TLS sockets on
 * adjacent ports and gives every accepted connection its own thread, whose handshake runs before
 * either service loop. Pairing state is per connection: CONFIGURATION sets a SHA-256 value from
 * both public keys and a two-byte nonce, and the shown code is its first byte followed by the
 * nonce. A SECRET equal to that value, sent later on the same connection, adds the client key to
 * the shared paired set, which the remote socket's trust manager checks during the handshake. So a
 * client must pair before its remote connection is accepted.
 */
public class FakeAtv implements Closeable {
    private static final int OK = 200, BAD_SECRET = 402;

    private final FakeFreebox box;
    private final SecureRandom random = new SecureRandom();
    private final KeyPair keys;
    private final X509Certificate cert;
    private final Set<PublicKey> paired = ConcurrentHashMap.newKeySet();
    private final List<Closeable> open = new CopyOnWriteArrayList<>();
    private final SSLServerSocket remote, pairing;
    private volatile String code;
    private volatile int pinged;

    public FakeAtv(FakeFreebox box) throws Exception {
        this(box, "fbx8am");
    }

    public FakeAtv(FakeFreebox box, String model) throws Exception {
        this.box = box;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keys = generator.generateKeyPair();
        // getStbModel reads the third "/"-separated part of the subject
        X500Principal subject = new X500Principal("CN=atvremote/Freebox/" + model + "/stand-in");
        X509V3CertificateGenerator gen = new X509V3CertificateGenerator();
        gen.setSerialNumber(BigInteger.valueOf(System.currentTimeMillis()));
        gen.setSubjectDN(subject);
        gen.setIssuerDN(subject);
        gen.setNotBefore(new Date(System.currentTimeMillis() - 86400000L));
        gen.setNotAfter(new Date(System.currentTimeMillis() + 86400000L));
        gen.setPublicKey(keys.getPublic());
        gen.setSignatureAlgorithm("SHA256WithRSAEncryption");
        cert = gen.generate(keys.getPrivate());

        // The pairing service sits on port + 1: take a free port whose next one is free too.
        SSLServerSocket r = null, p = null;
        for (int i = 0; p == null && i < 20; i++) {
            r = listen(0, true);
            try {
                p = listen(r.getLocalPort() + 1, false);
            } catch (IOException busy) {
                r.close();
            }
        }
        if (p == null)
            throw new IOException("no free pair of ports");
        remote = r;
        pairing = p;
        accept(remote, true);
        accept(pairing, false);
        box.announce("_androidtvremote2._tcp.local.", "Freebox " + model + " " + port(), port());
    }

    public int port() {
        return remote.getLocalPort();
    }

    /** The code the box shows on its screen while pairing, null before. */
    public String code() {
        return code;
    }

    /** The val1 of the last PING_REQUEST sent. */
    public int pinged() {
        return pinged;
    }

    private SSLServerSocket listen(int port, final boolean pairedOnly) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null, null);
        ks.setKeyEntry("box", keys.getPrivate(), "box".toCharArray(), new Certificate[]{cert});
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "box".toCharArray());
        TrustManager trust = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                if (pairedOnly && !paired.contains(chain[0].getPublicKey())) {
                    box.record("atv: refused an unpaired client certificate");
                    throw new CertificateException("client not paired");
                }
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), new TrustManager[]{trust}, null);
        SSLServerSocket s = (SSLServerSocket) ctx.getServerSocketFactory()
                .createServerSocket(port, 4, InetAddress.getByName(FakeFreebox.HOST));
        s.setNeedClientAuth(true);
        // TLS 1.2: a refused client certificate fails the client's own handshake, as on the device
        s.setEnabledProtocols(new String[]{"TLSv1.2"});
        return s;
    }

    private void accept(final ServerSocket server, final boolean isRemote) {
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    final SSLSocket s = (SSLSocket) server.accept();
                    open.add(s);
                    new Thread(() -> serve(s, isRemote), "FakeAtv-client").start();
                } catch (IOException e) {
                    // closed
                }
            }
        }, "FakeAtv-accept-" + server.getLocalPort());
        t.setDaemon(true);
        t.start();
    }

    private void serve(SSLSocket s, boolean isRemote) {
        try {
            s.startHandshake();
            PublicKey client = s.getSession().getPeerCertificates()[0].getPublicKey();
            if (isRemote)
                serveRemote(s.getInputStream(), s.getOutputStream());
            else
                servePairing(client, s.getInputStream(), s.getOutputStream());
        } catch (IOException e) {
            // handshake refused or connection closed
        } finally {
            try {
                s.close();
            } catch (IOException e) {
                // ignore
            }
            open.remove(s);
        }
    }

    private void servePairing(PublicKey client, InputStream in, OutputStream out) throws IOException {
        byte[] alpha = null;
        Polo$PairingMessage m;
        while ((m = Polo$PairingMessage.parseDelimitedFrom(in)) != null) {
            switch (m.getRequestCase()) {
                case PAIRING_REQUEST:
                    box.record("atv pairing request: " + m.getPairingRequest().getServiceName()
                            + " / " + m.getPairingRequest().getClientName());
                    send(out, OK, Polo$PairingMessage.PAIRING_REQUEST_ACK_FIELD_NUMBER, new byte[0]);
                    break;
                case OPTIONS:
                    box.record("atv pairing options: role " + m.getOptions().getPreferredRole());
                    // Options offered back: hexadecimal codes of 6 symbols shown by the box, input role
                    ByteArrayOutputStream b = new ByteArrayOutputStream();
                    CodedOutputStream c = CodedOutputStream.newInstance(b);
                    c.writeMessage(2, Polo$Options.Encoding.newBuilder()
                            .setType(Polo$Options.Encoding.EncodingType.ENCODING_TYPE_HEXADECIMAL)
                            .setSymbolLength(6).build());
                    c.writeEnum(3, Polo$Options.RoleType.ROLE_TYPE_INPUT.getNumber());
                    c.flush();
                    send(out, OK, Polo$PairingMessage.OPTIONS_FIELD_NUMBER, b.toByteArray());
                    break;
                case CONFIGURATION:
                    box.record("atv pairing configuration: " + m.getConfiguration().getEncoding().getType());
                    byte[] nonce = new byte[2];
                    random.nextBytes(nonce);
                    alpha = alpha(client, nonce);
                    code = String.format("%02X%02X%02X", alpha[0], nonce[0], nonce[1]);
                    System.out.println("[box] ATV pairing code on screen: " + code);
                    send(out, OK, Polo$PairingMessage.CONFIGURATION_ACK_FIELD_NUMBER, new byte[0]);
                    break;
                case SECRET:
                    if (alpha != null && Arrays.equals(alpha, m.getSecret().getSecret().toByteArray())) {
                        paired.add(client);
                        box.record("atv pairing secret: right, client paired");
                        send(out, OK, Polo$PairingMessage.SECRET_ACK_FIELD_NUMBER, new byte[0]);
                    } else {
                        box.record("atv pairing secret: wrong");
                        send(out, BAD_SECRET, 0, null);
                    }
                    break;
                default:
                    box.record("atv pairing: unexpected " + m.getRequestCase());
            }
        }
    }

    private void serveRemote(InputStream in, OutputStream out) throws IOException {
        box.record("atv remote: paired client connected");
        send(out, 0, Atvremote$RemoteMessage.CONFIGURE_FIELD_NUMBER, message(1, 622));
        Atvremote$RemoteMessage m;
        while ((m = Atvremote$RemoteMessage.parseDelimitedFrom(in)) != null) {
            switch (m.getRequestCase()) {
                case CONFIGURE:
                    box.record("atv configure: code1 " + m.getConfigure().getCode1() + " package "
                            + m.getConfigure().getDeviceInfo().getPackageName());
                    send(out, 0, Atvremote$RemoteMessage.SET_ACTIVE_FIELD_NUMBER, message(1, 622));
                    pinged = random.nextInt(1000000);
                    send(out, 0, Atvremote$RemoteMessage.PING_REQUEST_FIELD_NUMBER, message(1, pinged));
                    break;
                case SET_ACTIVE:
                    box.record("atv set active: " + m.getSetActive().getActive());
                    break;
                case PING_RESPONSE:
                    box.record("atv ping response: val1 " + m.getPingResponse().getVal1());
                    break;
                case KEY_INJECT:
                    box.record("atv key: code " + m.getKeyInject().getKeyCode() + " direction "
                            + m.getKeyInject().getDirection());
                    break;
                case APP_LINK_LAUNCH_REQUEST:
                    box.record("atv app link: " + m.getAppLinkLaunchRequest().getAppLink());
                    break;
                default:
                    box.record("atv remote: " + m.getRequestCase());
            }
        }
    }

    /** A message holding one varint field. */
    private static byte[] message(int field, int value) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        CodedOutputStream c = CodedOutputStream.newInstance(b);
        c.writeUInt32(field, value);
        c.flush();
        return b.toByteArray();
    }

    /**
     * Writes one length-delimited frame: protocol version 2 and the status when status is not 0
     * (pairing messages), then the body as message field `field` when field is not 0. The length
     * and the body go out in separate writes.
     */
    private static void send(OutputStream out, int status, int field, byte[] body) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        CodedOutputStream c = CodedOutputStream.newInstance(b);
        if (status != 0) {
            c.writeUInt32(1, 2);
            c.writeEnum(2, status);
        }
        if (field != 0)
            c.writeByteArray(field, body);
        c.flush();
        CodedOutputStream length = CodedOutputStream.newInstance(out);
        length.writeUInt32NoTag(b.size());
        length.flush();
        out.flush();
        out.write(b.toByteArray());
        out.flush();
    }

    /** SHA-256 of the client's then the box's RSA modulus and exponent, then the nonce. */
    private byte[] alpha(PublicKey client, byte[] nonce) throws IOException {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            for (PublicKey k : new PublicKey[]{client, keys.getPublic()}) {
                digest.update(unsigned(((RSAPublicKey) k).getModulus()));
                digest.update(unsigned(((RSAPublicKey) k).getPublicExponent()));
            }
            digest.update(nonce);
            return digest.digest();
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private static byte[] unsigned(BigInteger n) {
        byte[] b = n.toByteArray();
        int zeros = 0;
        while (zeros < b.length - 1 && b[zeros] == 0)
            zeros++;
        return Arrays.copyOfRange(b, zeros, b.length);
    }

    @Override
    public void close() throws IOException {
        remote.close();
        pairing.close();
        for (Closeable c : open)
            c.close();
    }
}

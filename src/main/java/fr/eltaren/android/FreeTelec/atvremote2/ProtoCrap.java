/*
 * Keeps a TLS connection to one host and port and exchanges length-delimited protobuf messages of
 * type T over it, with subclasses supplying how one incoming message is parsed. connect() starts
 * two threads. The receive thread opens the socket, completes the handshake, checks that each side
 * presented exactly one certificate, opens the streams and then hands each message it reads to the
 * listener. The send thread writes whatever sendMsg() has put on a shared queue. Both loop until
 * disconnect() sets the volatile wantDisconnect flag; disconnect() then interrupts and joins them
 * and reports onConnectionLost. Failures reach the listener as onError, or through the overridable
 * onHandshakeError, and apart from a missing SSL context they go on to disconnect().
 */
package fr.eltaren.android.FreeTelec.atvremote2;

import android.util.Log;

import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.Principal;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * T is the generated message type used in both directions; the bound lets the send thread call
 * writeDelimitedTo on it.
 */
public abstract class ProtoCrap<T extends GeneratedMessageLite<T, ?>> {
	private static final String TAG = "ProtoCrap";

	// disable my verbose debugging
	private static final boolean VERBOSE_DEBUG = false;

	private Thread rxThread = null;
	private Thread txThread = null;
	/**
	 * Written by disconnect() on whatever thread calls it and read by both loops, hence volatile;
	 * connect() clears it before starting new threads.
	 */
	private volatile boolean wantDisconnect = false;

	// our socket connection to target
	private SSLSocket socket = null;
	/**
	 * Both streams are set by the receive thread only after the certificate checks pass, and
	 * cleared by it when its loop ends; the send thread writes to outputStream.
	 */
	private OutputStream outputStream = null;
	private InputStream inputStream = null;

	// our tx queue
	private final BlockingQueue<T> txQueue = new LinkedBlockingQueue<T>();

	// our callbacks
	protected ProtoCrapListener<T> listener;

	// our certificates
	protected Certificate clientCertificate = null;
	/**
	 * Both are filled from the TLS session by the receive thread; getStbModel reads the server
	 * one.
	 */
	protected Certificate serverCertificate = null;

    // target parameters
    protected String hostname;
    protected int port;

	public ProtoCrap(String hostname, int port, ProtoCrapListener<T> listener) {
		this.hostname = hostname;
		this.port = port;
		this.listener = listener;
	}

	public void connect() {
		// Only a live receive thread counts as connected, so once it has ended a new call starts
		// fresh threads.
		if (rxThread != null && rxThread.isAlive()) {
			Log.w(TAG, "already connected");
			return;
		}

		// Must be cleared before the threads start, or after an earlier disconnect() the new loops
		// would exit at once.
		wantDisconnect = false;

		// start connection
		rxThread = new Thread(connectionRx, "Atv2-Rx-" + hostname + ":" + port);
		rxThread.start();
		txThread = new Thread(connectionTx, "Atv2-Tx-" + hostname + ":" + port);
		txThread.start();
	}

	public void disconnect() {
		verboseDebug("disconnect");

		// Set first so that each loop, once woken, sees it and leaves instead of waiting for more
		// work.
		wantDisconnect = true;

		verboseDebug("notify txQueue");
		synchronized (txQueue) {
			txQueue.notify();
		}

		if (txThread != null) {
			verboseDebug("stop txThread");
			if (txThread.isAlive()) {
				// The interrupt wakes txQueue.take(); its InterruptedException is caught inside
				// the loop, which then sees wantDisconnect and ends, letting join() return.
				txThread.interrupt();
				try {
					txThread.join();
				} catch (InterruptedException x) {
					// ok
				}
			}
			txThread = null;
		}

		if (rxThread != null) {
			verboseDebug("stop rxThread");
			if (rxThread.isAlive()) {
				rxThread.interrupt();
				// A read blocked on the socket ignores interrupts: closing the socket ends it.
				final SSLSocket s = socket;
				if (s != null) {
					try {
						s.close();
					} catch (IOException x) {
						// ignore
					}
				}
				try {
					rxThread.join();
				} catch (InterruptedException x) {
					// ok
				}
			}
			rxThread = null;
		}

		verboseDebug("disconnected");
		// Fires on every disconnect(), including those made from the threads' own failure paths.
		listener.onConnectionLost(this);
	}

	/**
	 * Splits the server certificate's subject name on "/" and returns the third piece: "a/b/c/d"
	 * gives "c", while "a/b" gives null with a warning. Also null before a certificate is stored
	 * or when it is not X.509.
	 */
	public String getStbModel() {
		if (serverCertificate == null)
			return null;
		
		if (!(serverCertificate instanceof X509Certificate))
			return null;

		X509Certificate x509 = ((X509Certificate)serverCertificate);

		// the box model is the third "/"-separated part of the subject name
		Principal name = x509.getSubjectDN();
		
		String[] sp = name.getName().split("/");
		if (sp.length < 3) {
			Log.w(TAG, "failed to extract box model from: " + name);
			return null;
		}

		return sp[2];
	}

	/**
	 * Body of the receive thread: setup, then reading until disconnect or a read error, then
	 * closing the streams and socket itself.
	 */
	private final Runnable connectionRx = () -> {
		// create ssl socket (for the correct port)
		final SSLContext sslContext = ClientCertificate.getSSLContext();
		// Without an SSL context no socket is created; the thread only reports the error and ends.
		if (sslContext == null) {
			listener.onError("Impossible de se connecter (sslContext=null)");
			return;
		}
		
		final SSLSocketFactory sf = sslContext.getSocketFactory();

		try {
			socket = (SSLSocket) sf.createSocket();

			socket.addHandshakeCompletedListener(event -> Log.i(TAG, "HandshakeCompletedEvent: " + event));

			// connect the socket
			InetSocketAddress addr = new InetSocketAddress(hostname, port);
			Log.i(TAG, "addr: " + addr);
			socket.connect(addr);
			// Forcing the handshake here makes a rejected handshake fail with
			// SSLHandshakeException, which is told apart from plain I/O errors below.
			socket.startHandshake();
		} catch (SSLHandshakeException x) {
			Throwable cause = x.getCause();
			if (cause != null) {
				if (cause instanceof SSLProtocolException) {
					Log.e(TAG, "SSLProtocolException: " + cause);
				} else {
					Log.e(TAG, "SSLHandshakeException: cause=" + cause);
				}
			} else {
				Log.e(TAG, "SSLHandshakeException: " + x);
			}

			// special case : failed to connect
			onHandshakeError(x);
			return;
		} catch (IOException x) {
			Log.e(TAG, "socket IOException: " + x + " for hostname: " + hostname);
			listener.onError("Impossible de se connecter (IOException)");
			disconnect();
			return;
		}

		// get the session certificates
		SSLSession session = socket.getSession();

		Certificate[] ccs = session.getLocalCertificates();
		// Exactly one local certificate is expected; none or several leave the field unchanged and
		// log an error.
		if (ccs != null && ccs.length == 1) {
			clientCertificate = ccs[0];
			verboseDebug("clientCertificates: " + clientCertificate);
		} else {
			Log.e(TAG, "failed to get client certificate");
		}

		Certificate[] scs = null;
		try {
			scs = session.getPeerCertificates();
		} catch (SSLPeerUnverifiedException x) {
			Log.e(TAG, "SSLPeerUnverifiedException: " + x);
		}
		if (scs != null && scs.length == 1) {
			serverCertificate = scs[0];
			verboseDebug("serverCertificates: " + serverCertificate);
		} else {
			Log.e(TAG, "failed to get server certificate");
		}

		// A missing certificate on either side ends the connection before any stream is opened or
		// onConnectionMade fires.
		if (serverCertificate == null || clientCertificate == null) {
			listener.onError("Impossible de se connecter (Certificate Error)");
			disconnect();
			return;
		}

		try {
			inputStream = socket.getInputStream();
			outputStream = socket.getOutputStream();
		} catch (IOException x) {
			Log.e(TAG, "failed to get streams: " + x);
			listener.onError("Impossible de se connecter (I/O Exception)");
			disconnect();
			return;
		}

		// send connection made callback
		listener.onConnectionMade();

		while (!wantDisconnect) {
			try {
				// read blocking data directly from stream (or run down on error)
				T proto = getMsgInstance(inputStream);
				// parseDelimitedFrom answers null at the end of the stream
				if (proto == null)
					throw new IOException("connection closed by peer");
				verboseDebug("RX: " + proto);

				// and message processing callback
				listener.processIncomingMsg(proto);
			} catch (IOException x) {
				Log.e(TAG, "read failed: " + x);
				// After a disconnect() from another thread, that call does the rest.
				if (!wantDisconnect)
					disconnect();
				break;
			}
		}

		Log.i(TAG, "connectionRx: closing");
		// Teardown runs on this thread whichever way the loop ended: input stream, then output
		// stream, then socket.
		if (inputStream != null) {
			verboseDebug("closing inputStream");
			try {
				inputStream.close();
			} catch (IOException x) {
				// ignore
			}
			inputStream = null;
		}

		if (outputStream != null) {
			verboseDebug("closing outputStream");
			try {
				outputStream.close();
			} catch (IOException x) {
				// ignore
			}
			outputStream = null;
		}

		if (socket != null) {
			verboseDebug("closing socket");
			if (socket.isConnected()) {
				try {
					socket.close();
				} catch (IOException x) {
					// ignore
				}
			}
			socket = null;
		}
		Log.i(TAG, "connectionRx: DONE");
	};

	/**
	 * Reads one message, blocking until it arrives; a null return is treated as the peer closing
	 * the connection.
	 */
	protected abstract T getMsgInstance(final InputStream is) throws IOException;

	/**
	 * Default handling of a failed handshake reports a connection error and tears down; subclasses
	 * may report it differently.
	 */
	protected void onHandshakeError(SSLHandshakeException x) {
		listener.onError("Impossible de se connecter (IOException)");
		disconnect();
	}

	/**
	 * Body of the send thread: writes queued messages in the order sendMsg() added them, each with
	 * a length prefix so the peer can split the stream.
	 */
	private final Runnable connectionTx = () -> {
		while (!wantDisconnect) {
			try {
				verboseDebug("waiting for a msg to send ...");

				// grab next message blocking
				T proto = txQueue.take();

				// send it
				verboseDebug("sending " + proto);
				proto.writeDelimitedTo(outputStream);
			} catch (InterruptedException x) {
				// Comes from disconnect(); the loop condition then decides whether to stop.
				Log.w(TAG, "connectionTx: InterruptedException: " + x);
			} catch (IOException x) {
				x.printStackTrace();
				Log.e(TAG, "failed to write to target: " + x);
				listener.onError("Erreur lors de la communication avec la freebox");
				disconnect();
				break;
			}
		}

		Log.i(TAG, "connectionTx: DONE");
	};

	/**
	 * Only enqueues: the write happens later on the send thread. The queue is unbounded, so put()
	 * does not wait for space; an interrupt here drops the message silently.
	 */
	protected void sendMsg(final T m) {
		try {
			verboseDebug("enqueue " + m);
			txQueue.put(m);
		} catch (InterruptedException x) {
			// ignore
		}
	}

	private void verboseDebug(String msg) {
		if (VERBOSE_DEBUG)
			Log.i(TAG, msg);
	}
}

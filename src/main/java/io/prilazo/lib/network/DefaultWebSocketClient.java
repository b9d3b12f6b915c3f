/*
 * Adapts the Java-WebSocket client to this library's WebSocketClient, with each overridden
 * callback forwarding its arguments to the stored WebSocketListener. When the config's a flag is
 * set, u checks the TLS session against the hostname in config.b before notifying the listener. v
 * tries to hand SSLParameters to the superclass and records in sslParamsSupported whether that
 * manual check is still needed. The flag starts true, so without a successful v the manual check
 * runs.
 */
package io.prilazo.lib.network;

import java.net.Socket;
import java.net.URI;
import java.nio.ByteBuffer;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import org.java_websocket.WebSocketImpl;
import org.java_websocket.framing.Framedata;

/**
 * Default Implementation for WebSocketClient
 *
 * Note: This class is a wrapper for {@link org.java_websocket.client.WebSocketClient}.
 * */
public class DefaultWebSocketClient extends org.java_websocket.client.WebSocketClient implements WebSocketClient {

    public final WebSocketListener listener;

    public final WebSocketEngineConfig config;

    // Stays true while the hostname has to be verified manually after opening
    public boolean sslParamsSupported = true;

    public DefaultWebSocketClient(final URI uri, final WebSocketListener listener,
                                  final WebSocketEngineConfig config) {
        super(uri);
        this.listener = listener;
        this.config = config;
    }

    @Override
    public final void cancel() {
        c("timed out");
    }

    @Override
    public final void e(WebSocketImpl conn, Framedata f) {
        // Calls the superclass first so its own handling of the frame still runs, then notifies
        // the listener without passing the frame on.
        super.e(conn, f);
        listener.b();
    }

    @Override
    public final void q(int code, String reason) {
        listener.a(code, reason);
    }

    @Override
    public final void r(Exception ex) {
        listener.onError(ex);
    }

    @Override
    public final void s(String message) {
        listener.c(message);
    }

    @Override
    public final void t(ByteBuffer bytes) {
        listener.f(bytes);
    }

    @Override
    public final void u() {
        // The manual check runs only when the config asks for it and v did not manage to apply the
        // SSL parameters.
        if (config.a && sslParamsSupported) {
            String hostname = config.b;
            Socket socket = i;
            if (socket instanceof SSLSocket) {
                SSLSocket sslSocket = (SSLSocket) socket;
                SSLSession sslSession = sslSocket.getSession();
                // The platform default HostnameVerifier compares the expected hostname against the
                // certificate in the session, and it works on a plain SSLSession here.
                HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
                if (!hostnameVerifier.verify(hostname, sslSession)) {
                    IllegalArgumentException exception = new IllegalArgumentException(
                        "Hostname verification failed, expected " + hostname + ", found " + sslSession.getPeerHost()
                    );
                    listener.onError(exception);
                    // Returning right after close means the listener never receives d for a
                    // connection that failed verification.
                    close();
                    return;
                }
            } else {
                // Reached when verification is requested but the socket is not TLS; the exception
                // propagates out of u instead of going to the listener.
                throw new IllegalArgumentException("This websocket uses ws instead of wss. No SSLSession available.");
            }
        }
        // Proceed normally.
        listener.d();
    }

    @Override
    public final void v(SSLParameters sslParameters) {
        try {
            super.v(sslParameters);
            // The superclass accepted the parameters, so the manual hostname check in u is
            // switched off.
            sslParamsSupported = false;
        } catch (NoSuchMethodError e) {
            // NoSuchMethodError means the runtime lacks a method the superclass call needs; the
            // manual check stays on and the listener receives the error through e.
            sslParamsSupported = true;
            listener.e(e);
        }
    }
}

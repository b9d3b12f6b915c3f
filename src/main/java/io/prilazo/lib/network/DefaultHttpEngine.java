/*
 * Engine whose a method wraps each request in a new DefaultHttpCall on a direct connection
 * (Proxy.NO_PROXY).
 */
package io.prilazo.lib.network;

import java.net.Proxy;

public class DefaultHttpEngine implements HttpEngine {

    @Override
    public final HttpCall a(final HttpRequest request) {
        return new DefaultHttpCall(request, Proxy.NO_PROXY);
    }

    @Override
    public final boolean b() {
        return false;
    }
}

/*
 * Creates a DefaultWebSocketClient for each URL, sharing one config; when the config's a flag is
 * set, it also copies config.c into the client's j field before returning it.
 */
package io.prilazo.lib.network;

import java.net.URI;

public class DefaultWebSocketEngine implements WebSocketEngine {
    public final WebSocketEngineConfig config;

    public DefaultWebSocketEngine(WebSocketEngineConfig config) {
        this.config = config;
    }

    @Override
    public final DefaultWebSocketClient a(String url, WebSocketListener listener) {
        DefaultWebSocketClient client = new DefaultWebSocketClient(URI.create(url), listener, config);
        if (config.a) {
            client.j = config.c;
        }
        return client;
    }
}

/*
 * Wraps the given config in a new DefaultWebSocketEngine on each call.
 */
package io.prilazo.lib.network;

public class DefaultWebSocketEngineFactory implements WebSocketEngineFactory {

    @Override
    public final DefaultWebSocketEngine a(WebSocketEngineConfig config) {
        return new DefaultWebSocketEngine(config);
    }
}

/*
 * Ignores the given config and returns a new DefaultHttpEngine on every call.
 */
package io.prilazo.lib.network;

public class DefaultHttpEngineFactory implements HttpEngineFactory {

    @Override
    public final DefaultHttpEngine a(HttpEngineConfig config) {
        return new DefaultHttpEngine();
    }
}

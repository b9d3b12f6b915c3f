/*
 * Empty Dagger module with no bindings declared in its body.
 */
package io.zalsarix.feature.network.socket.impl.di;

@dagger.Module
public abstract class NetworkSocketModule {

}

/*
 * Empty abstract Dagger module whose name prefixes the eleven listener factory classes in this
 * package.
 */
package io.zalsarix.wallet.di;

import dagger.Module;

@Module
abstract class DeeplinkListenerModule {
  public DeeplinkListenerModule() {}
}

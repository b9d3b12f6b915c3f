/*
 * Empty public abstract Dagger module that declares no bindings of its own.
 */
package io.zalsarix.wallet.di;

import dagger.Module;

@Module
public abstract class PresentationFeatureHoldersModule {

}

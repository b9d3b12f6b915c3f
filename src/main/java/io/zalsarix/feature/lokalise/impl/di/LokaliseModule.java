/*
 * An empty Dagger module that contributes no bindings.
 */
package io.zalsarix.feature.lokalise.impl.di;

import dagger.Module;

@Module
public interface LokaliseModule {

}

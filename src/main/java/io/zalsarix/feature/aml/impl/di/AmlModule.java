/*
 * Declares the feature-level module; the launcher it provides is built by
 * AmlModule_ProvideAmlFeatureLauncherFactory.
 */
package io.zalsarix.feature.aml.impl.di;

import dagger.Module;

@Module
public class AmlModule {

}

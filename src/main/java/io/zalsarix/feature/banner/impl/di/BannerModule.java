/*
 * Dagger module for the banner feature that declares no bindings of its own.
 */
package io.zalsarix.feature.banner.impl.di;

import dagger.Module;

@Module()
public class BannerModule {
}

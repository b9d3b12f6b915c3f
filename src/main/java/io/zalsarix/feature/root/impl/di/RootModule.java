/*
 * Empty Dagger module for the root feature that declares no bindings.
 */
package io.zalsarix.feature.root.impl.di;

import dagger.Module;

@Module
public class RootModule {
}

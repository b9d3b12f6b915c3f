/*
 * An empty Dagger module that declares no provider methods of its own.
 */
package io.zalsarix.feature.aml.impl.di.inner;

import dagger.Module;

@Module
public class AmlInnerModule {
}

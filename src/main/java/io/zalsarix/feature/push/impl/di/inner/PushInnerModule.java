/*
 * Declares an empty Dagger module that holds no bindings of its own.
 */
package io.zalsarix.feature.push.impl.di.inner;

import dagger.Module;

@Module
public abstract class PushInnerModule {
}

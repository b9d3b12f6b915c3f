/*
 * Dagger module marker; its push bindings are built by the PushModule_ factory classes in this
 * package.
 */
package io.zalsarix.feature.push.impl.di;

import dagger.Module;

@Module
public abstract class PushModule {
}

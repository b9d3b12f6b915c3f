/*
 * Empty Dagger module interface for the session feature, with no bindings.
 */
package io.zalsarix.feature.session.impl.di;

import dagger.Module;

@Module
public interface SessionModule {
}

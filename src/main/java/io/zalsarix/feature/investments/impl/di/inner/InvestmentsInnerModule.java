/*
 * Empty Dagger module that declares no bindings of its own.
 */
package io.zalsarix.feature.investments.impl.di.inner;

import dagger.Module;

@Module
public class InvestmentsInnerModule {
}

/*
 * Empty Dagger module class that declares no provider methods and no bindings.
 */
package io.zalsarix.feature.splash.impl.di.inner;

@dagger.Module
public class SplashInnerModule {
}

package io.zalsarix.feature.splash.impl.di;

/**
 * A Dagger module for the splash feature dependency injection
 */
@dagger.Module
public interface SplashModule {

}

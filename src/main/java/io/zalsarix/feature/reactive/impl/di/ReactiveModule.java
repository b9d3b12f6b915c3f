package io.zalsarix.feature.reactive.impl.di;

import dagger.Module;

/** Dagger module for schedulers */
@Module
public interface ReactiveModule {
}

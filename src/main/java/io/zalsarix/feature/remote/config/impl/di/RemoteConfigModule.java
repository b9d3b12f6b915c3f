package io.zalsarix.feature.remote.config.impl.di;

import dagger.Module;

/**
 * Module for Remote config feature.<br>
 */
@Module
public class RemoteConfigModule {
}

/*
 * Declares an empty Dagger module class for the network feature.
 */
package io.zalsarix.feature.network.impl.di;

@dagger.Module
public class NetworkModule {}

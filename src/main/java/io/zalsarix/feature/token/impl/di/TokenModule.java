/*
 * Empty module type; construction lives in the TokenModule_ factory classes.
 */
package io.zalsarix.feature.token.impl.di;

import dagger.Module;

@Module
public class TokenModule {
}

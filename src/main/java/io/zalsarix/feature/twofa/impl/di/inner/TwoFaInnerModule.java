/*
 * An empty module that has no provider methods of its own.
 */
package io.zalsarix.feature.twofa.impl.di.inner;

@dagger.Module
public class TwoFaInnerModule {
}

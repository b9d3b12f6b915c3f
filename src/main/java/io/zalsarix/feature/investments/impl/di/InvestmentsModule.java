/*
 * Dagger module declared with no members or provider methods.
 */
package io.zalsarix.feature.investments.impl.di;

@dagger.Module
public class InvestmentsModule {
}

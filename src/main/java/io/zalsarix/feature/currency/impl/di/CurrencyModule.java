/*
 * Empty Dagger module for the currency feature; it declares no provider methods here.
 */
package io.zalsarix.feature.currency.impl.di;

import dagger.Module;

@Module
public class CurrencyModule {

}

/*
 * Empty Dagger module for the feature's inner API; it declares no provider methods here.
 */
package io.zalsarix.feature.contractsigning.impl.di.inner;

import dagger.Module;

@Module
public class ContractSigningInnerModule {

}

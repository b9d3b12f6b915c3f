/*
 * Empty Dagger module for the contract-signing feature; it declares no provider methods here.
 */
package io.zalsarix.feature.contractsigning.impl.di;

import dagger.Module;

@Module
public class ContractSigningModule {

}

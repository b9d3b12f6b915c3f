/*
 * Empty Dagger module for the scanner feature that declares no bindings.
 */
package io.zalsarix.feature.scanner.impl.di;

import dagger.Module;

@Module
public class ScannerModule {
}

/*
 * An empty module that declares no bindings for the component.
 */
package io.zalsarix.feature.twofa.impl.di;

@dagger.Module
public class TwoFAModule {
}

/*
 * Dagger module class that declares no provider methods itself.
 */
package io.zalsarix.feature.user.impl.di;

@dagger.Module
public class UserModule {
}

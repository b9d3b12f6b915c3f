/*
 * Dagger module class with no members of its own.
 */
package io.zalsarix.feature.system.message.impl.di;

@dagger.Module
public class SystemMessageModule {
}

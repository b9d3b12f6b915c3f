/*
 * Dagger module class with no members of its own.
 */
package io.zalsarix.feature.system.message.impl.di.inner;

@dagger.Module
public class SystemMessageInnerModule {
}

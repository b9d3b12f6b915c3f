/*
 * The component type whose implementation serves CoroutinesApi; it declares no modules or
 * dependencies.
 */
package io.zalsarix.feature.coroutines.impl.di;

import dagger.Component;

import io.zalsarix.feature.coroutines.api.di.CoroutinesApi;
import io.zalsarix.lib.core.di.scope.PerFeature;

@PerFeature
@Component
public interface CoroutinesComponent extends CoroutinesApi {
}

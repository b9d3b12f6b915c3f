/*
 * Per-feature Dagger component that exposes everything declared by ReactiveApi.
 */
package io.zalsarix.feature.reactive.impl.di;

import dagger.Component;

import io.zalsarix.feature.reactive.api.di.ReactiveApi;
import io.zalsarix.lib.core.di.scope.PerFeature;

@PerFeature
@Component
public interface ReactiveComponent extends ReactiveApi {
}

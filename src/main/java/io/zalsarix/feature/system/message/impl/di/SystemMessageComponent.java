/*
 * Per-feature scoped Dagger component exposing SystemMessageInnerApi; its nested factory interface
 * declares no creation method.
 */
package io.zalsarix.feature.system.message.impl.di;

import dagger.Component;

import io.zalsarix.feature.system.message.impl.di.inner.SystemMessageInnerApi;
import io.zalsarix.lib.core.di.scope.PerFeature;

@PerFeature
@Component
public interface SystemMessageComponent extends SystemMessageInnerApi {

	@Component.Factory
	interface Factory {
	}
}

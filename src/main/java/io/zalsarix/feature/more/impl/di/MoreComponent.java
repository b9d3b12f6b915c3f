package io.zalsarix.feature.more.impl.di;

import dagger.Component;

import io.zalsarix.feature.more.impl.di.inner.MoreInnerApi;
import io.zalsarix.lib.core.di.scope.PerFeature;

/**
 * The More feature component, scoped PerFeature. Its provision methods come from MoreInnerApi.
 */
@Component
@PerFeature
public interface MoreComponent extends MoreInnerApi {

    @Component.Factory
    interface Factory {
    }
}
